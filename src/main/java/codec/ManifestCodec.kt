package codec

import app.remote.RelayManifest
import app.remote.RelayManifestNode
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON form of the signed relay manifest:
 * {schemaVersion, version, issuedAt, expiresAt, nodes:[{nodeId, role, endpoint, spkiPins:[hex]}], signatureBase64}.
 */
object ManifestCodec {
    fun parseManifest(json: String): RelayManifest? = runCatching {
        val root = JSONObject(json)
        val nodesJson = root.getJSONArray("nodes")
        val nodes = ArrayList<RelayManifestNode>()
        for (i in 0 until nodesJson.length()) {
            val node = nodesJson.getJSONObject(i)
            val pinsJson = node.getJSONArray("spkiPins")
            val pins = ArrayList<String>()
            for (j in 0 until pinsJson.length()) pins.add(pinsJson.getString(j))
            nodes.add(RelayManifestNode(node.getString("nodeId"), node.getString("role"), node.getString("endpoint"), pins))
        }
        RelayManifest(
            root.getInt("schemaVersion"),
            root.getLong("version"),
            root.getString("issuedAt"),
            root.getString("expiresAt"),
            nodes,
            root.getString("signatureBase64"),
        )
    }.getOrNull()

    fun encodeManifest(manifest: RelayManifest): String {
        val nodes = JSONArray()
        for (node in manifest.nodes) {
            nodes.put(
                JSONObject()
                    .put("nodeId", node.id)
                    .put("role", node.role)
                    .put("endpoint", node.endpoint)
                    .put("spkiPins", JSONArray(node.spkiPins)),
            )
        }
        return JSONObject()
            .put("schemaVersion", manifest.schemaVersion)
            .put("version", manifest.version)
            .put("issuedAt", manifest.issuedAt)
            .put("expiresAt", manifest.expiresAt)
            .put("nodes", nodes)
            .put("signatureBase64", manifest.signatureBase64)
            .toString()
    }
}
