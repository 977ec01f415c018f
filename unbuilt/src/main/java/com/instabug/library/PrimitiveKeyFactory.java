/*
 * Builds a cryptographic primitive from a key object, choosing the expected key class and
 * construction path by the keyTypeId given at construction. Ids 0 to 2 build primitives from
 * public key bytes, and id 3 combines a version with key material looked up by type URL. Id 4
 * rebuilds an elliptic-curve public key from its coordinates and curve parameters. Any other id
 * treats the key as an HMAC key.
 */
package com.instabug.library;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

import javax.crypto.spec.SecretKeySpec;

public final class PrimitiveKeyFactory extends KeyFactoryBase {
  public final int keyTypeId;

  public PrimitiveKeyFactory(Class key, int keyTypeId) {
    super(key);
    this.keyTypeId = keyTypeId;
  }

  @Override
  public final Object createPrimitive(Object key) throws GeneralSecurityException {
    // The key is cast to the class tied to keyTypeId, so a key of another class throws
    // ClassCastException.
    switch (keyTypeId) {
      case 0:
        EcdsaPrivateKeyProto privateKey0 = (EcdsaPrivateKeyProto)key;
        return new EcdsaVerifyPrimitive(privateKey0.getPublicKey().getKeyValue(), privateKey0.getParams().getVersion());
      case 1:
        Ed25519PrivateKeyProto privateKey1 = (Ed25519PrivateKeyProto)key;
        return new Ed25519PublicKey(privateKey1.getKeyFormat().getKeyValue());
      case 2:
        X25519PrivateKeyProto privateKey2 = (X25519PrivateKeyProto)key;
        return new X25519PublicKey(privateKey2.getKeyFormat().getKeyValue());
      case 3:
        EnvelopeKeyProto envelopeKey = (EnvelopeKeyProto)key;
        String typeUrl = envelopeKey.getKeyFormat().getTypeUrl();
        // Key material comes from the key manager registered for the format's type URL, and the
        // same URL is both the lookup and the value argument.
        KeyMaterial keyMaterial = KeyManagerRegistry.get(typeUrl).getValue(typeUrl);
        return new HmacPrimitive(envelopeKey.getKeyFormat().getVersion(), keyMaterial);
    case 4: {
        EcdsaPublicKeyProto privateKey = (EcdsaPublicKeyProto)key;
        KeyInfo keyInfo = privateKey.getKeyInfo();
        CurveInfo curveInfo = keyInfo.getCurveInfo();
        int curveId = EllipticCurves.getCurveIdFromName(curveInfo.getCurveName());
        byte[] keyX = privateKey.getX().getKeyValue();
        byte[] keyY = privateKey.getY().getKeyValue();
        ECParameterSpec ecKeySpec = EllipticCurves.getCurveSpec(curveId);
        // Signum 1 reads the coordinate bytes as unsigned, so a leading byte with the high bit set
        // still gives a positive coordinate.
        BigInteger publicX = new BigInteger(1, keyX);
        BigInteger publicY = new BigInteger(1, keyY);
        ECPoint publicPoint = new ECPoint(publicX, publicY);
        // The point is checked against the curve before the key spec and public key are built from
        // it.
        EllipticCurves.checkPointOnCurve(publicPoint, ecKeySpec.getCurve());
        ECPublicKeySpec ecspec =
            new ECPublicKeySpec(publicPoint, ecKeySpec);
        KeyFactory keyFactory = EngineFactory.INSTANCE.getInstance("EC");
        ECPublicKey pubKey =
            (ECPublicKey) keyFactory.generatePublic(ecspec);
        EcdsaParams params = new EcdsaParams(keyInfo.getHashInfo().getHashName());
        return new EcdsaPublicKeyPrimitive(
            pubKey,
            curveInfo.getCurveData().getKeyValue(),
            EllipticCurves.getEncoding(curveInfo.getEncoding()),
            EllipticCurves.getHash(keyInfo.getHashType()),
            params);
    }

      default:
        HmacKeyProto hmacKey2 = (HmacKeyProto)key;
        HashType hashType = hmacKey2.getParams().getHashType();
        byte[] keyBytes = hmacKey2.getKeyValue().getKeyValue();
        SecretKeySpec keyspec = new SecretKeySpec(keyBytes, "HMAC");
        // The params version serves as the MAC tag size.
        int tagSize = hmacKey2.getParams().getVersion();
        TagSizedMacVerifier tink;
        // Selection goes by the enum ordinal, so reordering HashType changes the algorithm chosen:
        // ordinals 1 to 5 map to SHA1, SHA384, SHA256, SHA512 and SHA224, and any other ordinal,
        // including 0, throws.
        switch (hashType.ordinal()) {
          case 1:
            tink = new TagSizedMacVerifier(new HmacEngine("HMACSHA1", keyspec), tagSize);
            break;
          case 2:
            tink = new TagSizedMacVerifier(new HmacEngine("HMACSHA384", keyspec), tagSize);
            break;
          case 3:
            tink = new TagSizedMacVerifier(new HmacEngine("HMACSHA256", keyspec), tagSize);
            break;
          case 4:
            tink = new TagSizedMacVerifier(new HmacEngine("HMACSHA512", keyspec), tagSize);
            break;
          case 5:
            tink = new TagSizedMacVerifier(new HmacEngine("HMACSHA224", keyspec), tagSize);
            break;
          default:
            throw new GeneralSecurityException("unknown hash");
        }
        return tink;
    }
  }
}
