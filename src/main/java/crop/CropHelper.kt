package crop

import android.content.Context
import imagecompress.ImageCompressor

/** The picture compressor under the name that the repair screen's picker uses. */
object CropHelper {
    @JvmStatic
    fun of(context: Context): ImageCompressor = ImageCompressor.newBuilder(context)
}
