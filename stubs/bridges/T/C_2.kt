// Stands in for material3 ButtonDefaults (the shrunk instance a) and its buttonColors-ro_MJ88, which Java cannot call by that name.
package T

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class C_2 {
    @Composable
    @JvmName("buttonColors_ro_MJ88")
    fun buttonColors_ro_MJ88(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    companion object {
        @JvmField
        val a = C_2()
    }

    @Composable
    @JvmName("outlinedButtonColors_ro_MJ88")
    fun outlinedButtonColors_ro_MJ88(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors = ButtonDefaults.outlinedButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
