/*
 * Holds five checkpoint values in final fields and exposes them through the g26 accessors a() to
 * e(). equals compares against any g26 through those accessors rather than requiring a
 * SliceCheckpoint, so it can match another g26 implementation carrying the same values. hashCode
 * and toString are built from the same five fields.
 */
package com.instabug.library;

public final class SliceCheckpoint extends g26 {
   public final int fileExtractionStatus;
   public final String filePath;
   public final long fileOffset;
   public final long remainingBytes;
   public final int previousChunk;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof g26) {
         g26 checkpoint = (g26)other;
         // filePath is compared null-safely, and the other four values are compared with ==.
         return this.fileExtractionStatus == checkpoint.a() && (this.filePath == null ? checkpoint.e() == null : this.filePath.equals(checkpoint.e())) && this.fileOffset == checkpoint.c() && this.remainingBytes == checkpoint.d() && this.previousChunk == checkpoint.b();
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int status = this.fileExtractionStatus;
      String path = this.filePath;
      int pathHash = path == null ? 0 : path.hashCode();
      long offset = this.fileOffset;
      long remaining = this.remainingBytes;
      // Each field is XORed into the running value, which is multiplied by 1000003 between fields;
      // each long is first folded to an int by XORing its high and low 32 bits.
      return ((((status ^ 1000003) * 1000003 ^ pathHash) * 1000003 ^ (int)(offset ^ offset >>> 32)) * 1000003 ^ (int)(remaining >>> 32 ^ remaining)) * 1000003 ^ this.previousChunk;
   }

   @Override
   public final String toString() {
      int status = this.fileExtractionStatus;
      String path = this.filePath;
      long offset = this.fileOffset;
      long remaining = this.remainingBytes;
      int chunk = this.previousChunk;
      // String.valueOf makes a null path count as the text "null" when sizing the builder,
      // matching how append prints it.
      return (new StringBuilder(157 + String.valueOf(path).length())).append("SliceCheckpoint{fileExtractionStatus=").append(status).append(", filePath=").append(path).append(", fileOffset=").append(offset).append(", remainingBytes=").append(remaining).append(", previousChunk=").append(chunk).append("}").toString();
   }

   public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
      this.fileExtractionStatus = fileExtractionStatus;
      this.filePath = filePath;
      this.fileOffset = fileOffset;
      this.remainingBytes = remainingBytes;
      this.previousChunk = previousChunk;
   }

   /**
    * Accessor mapping that equals relies on: a() returns the status, b() the previous chunk, c()
    * the offset, d() the remaining bytes and e() the path.
    */
   @Override
   public final int a() {
      return this.fileExtractionStatus;
   }

   @Override
   public final int b() {
      return this.previousChunk;
   }

   @Override
   public final long c() {
      return this.fileOffset;
   }

   @Override
   public final long d() {
      return this.remainingBytes;
   }

   @Override
   public final String e() {
      return this.filePath;
   }
}
