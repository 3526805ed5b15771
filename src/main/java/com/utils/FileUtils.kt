/*
 * Provides static file helpers: recursive deletion of files or directory trees, recursive size
 * totals, parent-directory creation, and UTF-8 text reading and writing. writeFile calls
 * createDirs first, so a missing parent folder exists before FileWriter opens the path. readFile
 * and writeFile turn an IOException into a RuntimeException, while getFolderSize catches its own
 * errors and returns whatever it has summed.
 */
package com.utils

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader

object FileUtils {
    @JvmStatic
    fun deleteFile(file: File) {
        if (!file.exists()) return

        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            if (file.isDirectory) {
                // Deletion is depth-first: children go before their directory, because File.delete
                // fails on a non-empty directory. A null or empty listing falls through to a
                // single delete of the directory itself.
                val files = file.listFiles()
                if (files == null || files.isEmpty()) {
                    file.delete()
                    return
                }

                for (file2 in files) {
                    deleteFile(file2)
                }
            }
            file.delete()
        }
    }

    /**
     * Takes a path string and returns at once for a null, blank or missing path. It then deletes
     * child files, recurses into subdirectories, and deletes the directory last.
     */
    fun deleteFileOrDir(path: String?) {
        if (path.isNullOrBlank()) return
        val file = File(path)
        if (!file.exists()) return
        // 判断是文件还是目录
        if (file.isFile) {
            // 若是文件，直接delete
            file.delete()
        } else if (file.isDirectory) {
            //若是目录，获取其内容
            if (file.isDirectory) {
                val files = file.listFiles()
                // 遍历目录下所有的文件, 判断子文件是文件还是目录
                for (aFile in files) {
                    if (aFile.isFile) {
                        // 子文件是文件，直接delete
                        aFile.delete()
                    } else if (aFile.isDirectory) {
                        // 子文件是目录，递归删除目录下的内容
                        deleteFileOrDir(aFile.absolutePath)
                    }
                }
            }
            file.delete()
        }
    }

    /**
     * Sums file lengths recursively. For example, a folder holding a 10-byte file and a subfolder
     * with a 5-byte file gives 15. An exception stops the walk at that level and keeps the partial
     * sum.
     */
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件，递归调用getFolderSize（）
                size += if (fileList[i].isDirectory) {
                    getFolderSize(fileList[i])
                } else {
                    fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    @JvmStatic
    fun createDirs(filePath: String) {
        // Treats the argument as a file path and creates only its parent. "a/b/c.txt" is cut at
        // the last separator to "a/b". A path with no separator gives "", and nothing is created.
        var directory = filePath
        if (directory.isNotBlank()) {
            val seperatorIndex = directory.lastIndexOf(File.separator)
            directory = if (seperatorIndex == -1) "" else directory.substring(0, seperatorIndex)
        }

        if (directory.isBlank()) return
        val file = File(directory)
        if (file.exists() && file.isDirectory) return

        file.mkdirs()
    }

    @JvmStatic
    fun readFile(path: String): StringBuilder? {
        val file = File(path)
        val sb = StringBuilder("")
        // Returns null when the path is not a regular file, and an empty builder for an empty
        // file.
        if(!file.isFile) return null
        var `in` : BufferedReader? = null
        try {
            `in` = BufferedReader(
                InputStreamReader(
                    FileInputStream(file),
                    "UTF-8"
                )
            )
            var line: String?
            while (`in`.readLine().also { line = it } != null) {
                // Lines are joined with \r\n. The separator is added only once sb is non-empty, so
                // an empty first line also drops the separator before the next line.
                if (sb.toString() != "") sb.append("\r\n")
                sb.append(line)
            }
        } catch (e: IOException) {
            throw RuntimeException("IOException", e)
        } finally {
            try {
                `in`?.close()
            } catch (e: IOException) {
                // nothing
            }
        }
        return sb
    }

    fun writeFile(path: String, content: String, append: Boolean) {
        // Empty content returns before any directory or file is created.
        if(content.isEmpty()) return
        var fw : FileWriter? = null
        try {
            createDirs(path)
            fw = FileWriter(path, append)
            fw.write(content)
        } catch (e: IOException) {
            throw RuntimeException("IOException occurred. ", e)
        } finally {
            try {
                fw?.close()
            } catch (e: IOException) {
                // nothing
            }
        }
    }
}
