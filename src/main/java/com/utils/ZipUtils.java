/*
 * Adds a file, or a whole directory tree, to an open ZipOutputStream, recursing into
 * subdirectories and copying file bytes in 8 KB chunks. The caller opens, finishes and closes the
 * stream. The only value returned is true; failures surface as IOException.
 */
package com.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {


   /**
    * Prevent instantiation.
    */
   private ZipUtils() {
      throw new UnsupportedOperationException("u can't instantiate me...");
   }

   public static boolean addToZip(File file, String parentPath, ZipOutputStream zos) throws IOException {
      // a blank parent path puts no separator in front of the name
      String separator = "";
      // Any non-whitespace character makes the parent path count: parent docs and file a.txt give
      // docs/a.txt with a / separator, while a null or blank parent gives a.txt.
      if (parentPath != null) {
         for (int i = 0; i < parentPath.length(); i++) {
            if (!Character.isWhitespace(parentPath.charAt(i))) {
               separator = File.separator;
               break;
            }
         }
      }
      String entryPath = (separator.isEmpty() ? "" : parentPath) + separator + file.getName();
      if (file.isDirectory()) {
         File[] subFiles = file.listFiles();
         // A null listing and an empty one both become a single entry ending in /, which marks a
         // directory.
         if (subFiles != null && subFiles.length > 0) {
            for (File subFile : subFiles) {
               if (!addToZip(subFile, entryPath, zos)) return false;
            }
         } else {
            ZipEntry entry = new ZipEntry(entryPath + "/");
            entry.setComment(null);
            zos.putNextEntry(entry);
            zos.closeEntry();
         }

      } else {
         InputStream is = null;
         try {
            is = new BufferedInputStream(new FileInputStream(file));
            ZipEntry entry = new ZipEntry(entryPath);
            entry.setComment(null);
            zos.putNextEntry(entry);

            byte[] buffer = new byte[8192];
            int nReaded;
            while ((nReaded = is.read(buffer, 0, buffer.length)) != -1) {
               zos.write(buffer, 0, nReaded);
            }
            zos.closeEntry();
         } finally {
            // The file is closed whether or not copying threw.
            if (is != null) {
               is.close();
            }
         }
      }

      return true;
   }

}
