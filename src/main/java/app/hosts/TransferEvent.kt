package app.hosts

/** A file-transfer control message: fileOffer, fileAccept, fileChunk, fileCancel or fileComplete. */
abstract class TransferEvent
