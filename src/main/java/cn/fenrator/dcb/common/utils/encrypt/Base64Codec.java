/*
 * Converts bytes to and from standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding),
 * using two lookup tables built once in the static block. decode strips whitespace and turns each
 * 4 characters into 3 bytes. Only its last group may be padded, and any malformed input returns
 * null. encode turns each 3 bytes into 4 characters and pads a 1- or 2-byte remainder with '='.
 * Both methods return null for null input.
 */
package cn.fenrator.dcb.common.utils.encrypt;

public class Base64Codec {
    /**
     * Holds the 6-bit value for each ASCII code, or -1 for characters outside the alphabet.
     */
    private static final byte[] DECODE_TABLE = new byte[128];
    private static final char[] ENCODE_TABLE = new char[64];

    static {
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }
        // 'A'–'Z' (codes 65–90) take 0–25, 'a'–'z' take 26–51 and '0'–'9' take 52–61; '+' (43) and
        // '/' (47) take 62 and 63.
        for (int k = (65 + 25); k >= 65; k--) {
            DECODE_TABLE[k] = (byte) (k + 0 - 65);
        }
        for (int k = (97 + 25); k >= 97; k--) {
            DECODE_TABLE[k] = (byte) (k + 26 - 97);
        }
        for (int k = (48 + 9); k >= 48; k--) {
            DECODE_TABLE[k] = (byte) (k + 52 - 48);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        // ENCODE_TABLE is the inverse mapping of DECODE_TABLE.
        for (int k = 0; k <= 25; k++) {
            ENCODE_TABLE[k] = (char) (65 + k - 0);
        }
        for (int k = 26; k <= 51; k++) {
            ENCODE_TABLE[k] = (char) (97 + k - 26);
        }
        for (int k = 52; k <= 61; k++) {
            ENCODE_TABLE[k] = (char) (48 + k - 52);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isBase64Char(char base64Char) {
        // The range check comes first because a char of 128 or above would index past
        // DECODE_TABLE.
        return base64Char < 128 && DECODE_TABLE[base64Char] != -1;
    }

    public static byte[] decode(String encodedValue) {
        if (encodedValue == null) {
            return null;
        }
        char[] encodedChar = encodedValue.toCharArray();
        // Space, CR, LF and tab are removed in place, so line-wrapped input is accepted.
        int effecntLen = compactWhitespace(encodedChar);
        // What remains must be whole 4-character groups: "TWE" returns null and "" gives an empty
        // array.
        if (effecntLen % 4 != 0) {
            return null;
        }
        int numberQuadruple = effecntLen / 4;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        char d1;
        char d2;
        char d3;
        char d4;
        int offset = 0;
        int encodedLimit = 0;
        byte[] decodeByte = new byte[numberQuadruple * 3];
        // Every group but the last is decoded here, and an '=' in any of these groups returns
        // null.
        for (int i = 0; i < numberQuadruple - 1; i++) {
            d1 = encodedChar[offset++];
            d2 = encodedChar[offset++];
            d3 = encodedChar[offset++];
            d4 = encodedChar[offset++];
            if (!isBase64Char(d1) || !isBase64Char(d2) || !isBase64Char(d3) || !isBase64Char(d4)) {
                return null;
            }
            int v1 = DECODE_TABLE[d1];
            int v2 = DECODE_TABLE[d2];
            int v3 = DECODE_TABLE[d3];
            int v4 = DECODE_TABLE[d4];
            // These lines form the 6 bits of v1 plus the top 2 of v2, then the low 4 of v2 plus
            // the top 4 of v3, then the low 2 of v3 plus v4. The byte cast drops the excess high
            // bits.
            decodeByte[encodedLimit++] = (byte) (v1 << 2 | v2 >> 4);
            decodeByte[encodedLimit++] = (byte) (((v2 & 0xf) << 4) | ((v3 >> 2) & 0xf));
            decodeByte[encodedLimit++] = (byte) (v3 << 6 | v4);
        }
        d1 = encodedChar[offset++];
        d2 = encodedChar[offset++];
        if (!isBase64Char(d1) || !isBase64Char(d2)) {
            return null;
        }
        d3 = encodedChar[offset++];
        d4 = encodedChar[offset++];
        int v1 = DECODE_TABLE[d1];
        int v2 = DECODE_TABLE[d2];
        if (!isBase64Char(d3) || !isBase64Char(d4)) {
            // "xx==" yields one byte, and v2's low 4 bits must be zero: "TQ==" gives 19<<2 | 16>>4
            // = 77, but "TR==" returns null.
            if (isPadding(d3) && isPadding(d4)) {
                if ((v2 & 0xf) != 0) {
                    return null;
                }
                byte[] result = new byte[(numberQuadruple - 1) * 3 + 1];
                System.arraycopy(decodeByte, 0, result, 0, (numberQuadruple - 1) * 3);
                result[encodedLimit] = (byte) (v1 << 2 | v2 >> 4);
                return result;
            }
            // "xxx=" yields two bytes, and v3's low 2 bits must be zero. For "TWE=", T=19, W=22
            // and E=4 give 76|1 = 77 and (6<<4)|1 = 97.
            if (!isPadding(d3) && isPadding(d4)) {
                int v3 = DECODE_TABLE[d3];
                if ((v3 & 0x03) != 0) {
                    return null;
                }
                byte[] result = new byte[(numberQuadruple - 1) * 3 + 2];
                System.arraycopy(decodeByte, 0, result, 0, (numberQuadruple - 1) * 3);
                result[encodedLimit] = (byte) (v1 << 2 | v2 >> 4);
                result[encodedLimit + 1] = (byte) (((v3 >> 2) & 0xf) | ((v2 & 0xf) << 4));
                return result;
            }
            // Any other ending, such as "TW=E", returns null.
            return null;
        }
        int v3 = DECODE_TABLE[d3];
        int v4 = DECODE_TABLE[d4];
        // An unpadded last group fills the array completely.
        decodeByte[encodedLimit++] = (byte) (v1 << 2 | v2 >> 4);
        decodeByte[encodedLimit++] = (byte) (((v2 & 0xf) << 4) | ((v3 >> 2) & 0xf));
        decodeByte[encodedLimit++] = (byte) (v4 | v3 << 6);

        return decodeByte;
    }

    /**
     * Moves the kept characters to the front and returns their count; the entries after that count
     * are stale.
     */
    private static int compactWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int wp = 0;
        for (char datum : data) {
            if (!isWhitespace(datum)) {
                data[wp++] = datum;
            }
        }
        return wp;
    }

    private static boolean isPadding(char octect) {
        return octect == '=';
    }

    private static boolean isWhitespace(char octect) {
        return (octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9);
    }

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        int lengthDataBits = binaryData.length * 8;
        if (lengthDataBits == 0) {
            return "";
        }
        int fewerThan24bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        int encodedDataLength = 0;
        char encodedData[] = null;
        byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;
        // The output has 4 characters for each started triplet, so 2 bytes give 4 characters and 4
        // bytes give 8.
        encodedDataLength = (fewerThan24bits != 0 ? (numberTriplets + 1) * 4 : numberTriplets * 4);
        encodedData = new char[encodedDataLength];

        int encodedIndex = 0;
        int dataIndex = 0;
        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];
            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 0x3);
            // Java bytes are signed, so >> copies the sign bit into the high bits, and the XOR
            // clears them again for negative bytes. For (byte)0xFF, b1 >> 2 is -1, and the XOR and
            // cast leave 63.
            byte val1 = ((b1 & ~0x7f) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0));
            byte val2 = ((b2 & ~0x7f) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0));
            byte val3 = ((b3 & ~0x7f) == 0 ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc));
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            // k carries the low 2 bits of b1 and l the low 4 bits of b2 into the next character.
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }
        // With two leftover bytes 77 and 97, the values are 19, 6 | 1<<4 = 22 and 1<<2 = 4, giving
        // "TWE=".
        if (fewerThan24bits == 16) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 0x3);
            byte val1 = ((b1 & ~0x7f) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xffffffc0));
            byte val2 = ((b2 & ~0x7f) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xfffffff0));
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2)];
            encodedData[encodedIndex++] = '=';
        } else if (fewerThan24bits == 8) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 0x3);
            byte val1 = ((b1 & ~0x7f) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xffffffc0));
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = '=';
            encodedData[encodedIndex++] = '=';
        }
        return new String(encodedData);
    }
}
