/*
 * Transfer event describing an offered file: its id, name, optional relative path, size, expected
 * hash and chunk size. Equality compares all six fields in declaration order.
 */
package app.hosts;

import formatting.StringFormatter;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TransferOffer extends TransferEvent {
   public final int chunkSize;
   public final long fileSize;
   public final String fileName;
   public final String relativePath;
   public final String sha256Hex;
   public final String transferId;

   public TransferOffer(String transferId, String fileName, String relativePath, long fileSize, String sha256Hex, int chunkSize) {
      this.transferId = transferId;
      this.fileName = fileName;
      this.relativePath = relativePath;
      this.fileSize = fileSize;
      this.sha256Hex = sha256Hex;
      this.chunkSize = chunkSize;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransferOffer)) {
         return false;
      } else {
         TransferOffer that = (TransferOffer)other;
         if (!Intrinsics.areEqual(this.transferId, that.transferId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fileName, that.fileName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.relativePath, that.relativePath)) {
            return false;
         } else if (this.fileSize != that.fileSize) {
            return false;
         } else if (!Intrinsics.areEqual(this.sha256Hex, that.sha256Hex)) {
            return false;
         } else {
            return this.chunkSize == that.chunkSize;
         }
      }
   }

   public int hashCode() {
      // transferId is dereferenced directly and must be non-null. fileName and sha256Hex pass
      // through mixString, and a null relativePath counts as 0.
      int hash = StringFormatter.mixString(this.transferId.hashCode() * 31, this.fileName, 31);
      int pathHash;
      if (this.relativePath == null) {
         pathHash = 0;
      } else {
         pathHash = this.relativePath.hashCode();
      }

      // fileSize is folded with mixLong after the path term. chunkSize is added last without a
      // further multiply.
      int result = StringFormatter.mixString(HashUtils.mixLong((hash + pathHash) * 31, 31, this.fileSize), this.sha256Hex, 31);
      return Integer.hashCode(this.chunkSize) + result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // toString uses the prefix Offer( rather than the class name.
      builder.append("Offer(transferID=");
      builder.append(this.transferId);
      builder.append(", fileName=");
      builder.append(this.fileName);
      builder.append(", relativePath=");
      builder.append(this.relativePath);
      builder.append(", fileSize=");
      builder.append(this.fileSize);
      builder.append(", sha256Hex=");
      builder.append(this.sha256Hex);
      builder.append(", chunkSize=");
      builder.append(this.chunkSize);
      builder.append(")");
      return builder.toString();
   }
}
