package cn.fenrator.dcb.common.codec;

/** Bytes as text for AesCipher: the Base64 of cn.fenrator.dcb.common.utils.encrypt.Base64Codec. */
public class TextCodec extends cn.fenrator.dcb.common.utils.encrypt.Base64Codec {
}
