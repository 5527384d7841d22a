package com.tallelix.horrorscarywallpapers.utilities

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class ImageUtil {
    companion object {
        /**
         * Save the given bitmap to device storage.
         * Uses the MediaStore API with a relative path.
         *
         * @return Uri of the saved image, or null if saving failed.
         */
        fun saveImage(bitmap: Bitmap, contentResolver: ContentResolver): Uri? {
            val imageUri: Uri?
            val imageValues = contentValues()

            // RELATIVE_PATH and IS_PENDING exist only from API 29; saveImageLegacy covers older
            // devices.
            imageValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Wallpapers")
            // While pending, the entry is hidden from other apps until the bytes are written.
            imageValues.put(MediaStore.Images.Media.IS_PENDING, true)

            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
            imageUri?.let {
                // If the stream is null or writing fails, the entry is removed and null returned.
                if (!saveImageToStream(bitmap, contentResolver.openOutputStream(it))) {
                    contentResolver.delete(it, null, null)
                    return null
                }
                imageValues.put(MediaStore.Images.Media.IS_PENDING, false)
                contentResolver.update(it, imageValues, null, null)
            }

            return imageUri
        }

        /**
         * Legacy method for saving images using the File API.
         *
         * @return Uri of the saved image, or null if saving failed.
         */
        fun saveImageLegacy(bitmap: Bitmap, contentResolver: ContentResolver): Uri? {
            val imageCollection = File(Environment.getExternalStorageDirectory().toString() + File.separator + "Wallpapers")
            if (!imageCollection.exists()) {
                imageCollection.mkdirs()
            }
            // Names use the current millis, so two saves in the same millisecond write to the same
            // file.
            val imageFileName = "${System.currentTimeMillis()}.png"
            val imageFile = File(imageCollection, imageFileName)
            if (!saveImageToStream(bitmap, FileOutputStream(imageFile))) {
                imageFile.delete()
                return null
            }

            val imageValues = contentValues()
            // DATA points MediaStore at the file that has already been written.
            imageValues.put(MediaStore.Images.Media.DATA, imageFile.absolutePath)

            return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
        }

        /**
         * Helper to create ContentValues for image metadata.
         */
        private fun contentValues() : ContentValues {
            val contentValues =  ContentValues()
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // MediaStore dates are in seconds, for example 1,500,000 ms becomes 1500.
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() / 1000)
            return contentValues
        }

        /**
         * Helper to save bitmap to an OutputStream, which is closed in every case.
         *
         * @return true if the whole bitmap was written.
         */
        private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?): Boolean {
            outputStream?.let {
                try {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    return it.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }
    }
}
