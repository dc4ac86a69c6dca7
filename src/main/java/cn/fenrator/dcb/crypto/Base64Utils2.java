/*
 * Converts between bytes and standard Base64 text with the '+' and '/' alphabet and '=' padding,
 * using two lookup tables built once in the static initialiser. encode packs each three bytes into
 * four table characters and pads a one- or two-byte tail with '='. decode first squeezes out
 * spaces, tabs, CR and LF in place, then reads four characters at a time, allowing padding only in
 * the last group. decode reports malformed input by returning null rather than throwing.
 */
package cn.fenrator.dcb.crypto;

public class Base64Utils2 {
    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for characters outside the alphabet, '='
     * included.
     */
    private static final byte[] decodeTable = new byte[128];
    private static final char[] encodeTable = new char[64];

    // Builds the lookup tables for the standard Base64 alphabet
    static {
        int i;
        int index;
        for (i = 0; i < 128; i++) {
            decodeTable[i] = (byte) -1;
        }
        // 'A' to 'Z' map to 0 to 25, 'a' to 'z' to 26 to 51, '0' to '9' to 52 to 61, '+' to 62 and
        // '/' to 63.
        for (i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) ((i - 97) + 26);
        }
        for (i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) ((i - 48) + 52);
        }
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        i = 0;
        index = 26;
        while (index <= 51) {
            encodeTable[index] = (char) (i + 97);
            i++;
            index++;
        }
        i = 52;
        index = 0;
        while (i <= 61) {
            encodeTable[i] = (char) (index + 48);
            i++;
            index++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    private static boolean isValidChar(char c) {
        // Characters at or above 128 are rejected here before they can index past the 128-entry
        // table.
        if (c < '\u0080') {
            return decodeTable[c] != (byte) -1;
        } else {
            return false;
        }
    }

    /**
     * Moves the non-whitespace characters to the front of data and returns how many there are;
     * entries past that count are left over and must be ignored.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int length = data.length;
        int i = 0;
        for (int index = 0; index < length; index++) {
            if (!isWhitespace(data[index])) {
                data[i] = data[index];
                i++;
            }
        }
        return i;
    }

    public static byte[] decode(String encoded) {
        char first;
        char second;
        char third;
        char fourth;
        byte firstValue;
        byte secondValue;
        byte thirdValue;
        byte fourthValue;
        if (encoded == null) {
            return null;
        }
        byte[] result;
        char[] base64Data = encoded.toCharArray();
        int length = removeWhitespace(base64Data);
        if (length % 4 != 0) {
            return null;
        }
        int numberQuadruple = length / 4;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        // Sized for full groups; when the last group has padding, the output is copied into an
        // array one or two bytes shorter.
        byte[] decodedData = new byte[(numberQuadruple * 3)];
        int outIndex = 0;
        int inIndex = 0;
        int quadruple = 0;
        int inNext;
        int outNext;
        // Every group but the last must be four alphabet characters, so a '=' in an earlier group
        // makes the input invalid.
        while (quadruple < numberQuadruple - 1) {
            inNext = inIndex + 1;
            first = base64Data[inIndex];
            if (!isValidChar(first)) {
                return null;
            }
            inIndex = inNext + 1;
            second = base64Data[inNext];
            if (!isValidChar(second)) {
                return null;
            }
            inNext = inIndex + 1;
            third = base64Data[inIndex];
            if (!isValidChar(third)) {
                return null;
            }
            inIndex = inNext + 1;
            fourth = base64Data[inNext];
            if (!isValidChar(fourth)) {
                return null;
            }
            firstValue = decodeTable[first];
            secondValue = decodeTable[second];
            thirdValue = decodeTable[third];
            fourthValue = decodeTable[fourth];
            outNext = outIndex + 1;
            // Four 6-bit values a, b, c, d rebuild three bytes: a's six bits plus b's top two,
            // then b's low four plus c's top four, then c's low two plus d.
            decodedData[outIndex] = (byte) ((firstValue << 2) | (secondValue >> 4));
            outIndex = outNext + 1;
            decodedData[outNext] = (byte) (((secondValue & 15) << 4) | ((thirdValue >> 2) & 15));
            outNext = outIndex + 1;
            decodedData[outIndex] = (byte) (fourthValue | (thirdValue << 6));
            quadruple++;
            outIndex = outNext;
        }
        // quadruple now equals numberQuadruple - 1, the count of full groups already written, and
        // the last group decides the output length.
        inNext = inIndex + 1;
        first = base64Data[inIndex];
        if (!isValidChar(first)) {
            return null;
        }
        inIndex = inNext + 1;
        second = base64Data[inNext];
        if (!isValidChar(second)) {
            return null;
        }
        firstValue = decodeTable[first];
        secondValue = decodeTable[second];
        third = base64Data[inIndex];
        fourth = base64Data[inIndex + 1];
        if (isValidChar(third) && isValidChar(fourth)) {
            thirdValue = decodeTable[third];
            fourthValue = decodeTable[fourth];
            outNext = outIndex + 1;
            decodedData[outIndex] = (byte) ((firstValue << 2) | (secondValue >> 4));
            outIndex = outNext + 1;
            decodedData[outNext] = (byte) (((secondValue & 15) << 4) | ((thirdValue >> 2) & 15));
            decodedData[outIndex] = (byte) (fourthValue | (thirdValue << 6));
            return decodedData;
        } else if (isPadding(third) && isPadding(fourth)) {
            // With "==" only 8 bits are encoded, so the low four bits of the second value must be
            // zero; "TQ==" gives 19 and 16, 16 & 15 is 0, and the single byte is 19 << 2 | 16 >> 4
            // = 77.
            if ((secondValue & 15) != 0) {
                return null;
            }
            result = new byte[(((quadruple * 3) + 1))];
            System.arraycopy(decodedData, 0, result, 0, quadruple * 3);
            result[outIndex] = (byte) ((firstValue << 2) | (secondValue >> 4));
            return result;
        } else if (isPadding(third) || !isPadding(fourth)) {
            result = null;
        } else {
            thirdValue = decodeTable[third];
            // With one '=' the group holds 16 bits, so the low two bits of the third value must be
            // zero; an ASCII character outside the alphabet maps to -1, whose low bits are set,
            // and fails here too. "TWE=" gives 19, 22 and 4, and from them the bytes 77 and 97.
            if ((thirdValue & 3) != 0) {
                return null;
            }
            result = new byte[(((quadruple * 3) + 2))];
            System.arraycopy(decodedData, 0, result, 0, quadruple * 3);
            result[outIndex] = (byte) ((firstValue << 2) | (secondValue >> 4));
            result[outIndex + 1] = (byte) (((thirdValue >> 2) & 15) | ((secondValue & 15) << 4));
        }
        return result;
    }

    /**
     * Output has four characters for each started group of three bytes: 4 bytes give bitCount 32,
     * remainderBits 8, one full group and 8 characters ending in "==". Null input returns null,
     * and an empty array returns an empty string.
     */
    public static String encode(byte[] raw) {
        if (raw == null) {
            return null;
        }
        int bitCount = raw.length * 8;
        if (bitCount == 0) {
            return "";
        }
        int remainderBits = bitCount % 24;
        int tripletCount = bitCount / 24;
        char[] encodedData = new char[((remainderBits != 0 ? tripletCount + 1 : tripletCount) * 4)];
        int triplet = 0;
        int inIndex = 0;
        int outIndex = 0;
        while (triplet < tripletCount) {
            byte first = raw[inIndex++];
            byte second = raw[inIndex++];
            byte third = raw[inIndex++];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            byte firstHigh = (byte) (first >> 2);
            // Right shift on a negative byte copies the sign bit, so the XOR clears the copied
            // bits; 0xFF shifts to -1, and -1 ^ 192 leaves 63. The masks 240 and 252 do the same
            // for the second and third bytes.
            if ((first & 128) != 0) {
                firstHigh = (byte) (firstHigh ^ 192);
            }
            byte secondHigh = (byte) (second >> 4);
            if ((second & 128) != 0) {
                secondHigh = (byte) (secondHigh ^ 240);
            }
            byte thirdHigh = (byte) (third >> 6);
            if ((third & 128) != 0) {
                thirdHigh = (byte) (thirdHigh ^ 252);
            }
            // "Man" (77, 97, 110) yields the values 19, 22, 5 and 46, which the table turns into
            // "TWFu".
            encodedData[outIndex++] = encodeTable[firstHigh];
            encodedData[outIndex++] = encodeTable[(secondHigh | (firstLow << 4))];
            encodedData[outIndex++] = encodeTable[(secondLow << 2) | thirdHigh];
            encodedData[outIndex++] = encodeTable[third & 63];
            triplet++;
        }
        // A one-byte tail fills two characters, with its low two bits moved to the top of the
        // second value, and is followed by "=="; a two-byte tail fills three characters and one
        // '='.
        if (remainderBits == 8) {
            byte first = raw[inIndex];
            byte firstLow = (byte) (first & 3);
            byte firstHigh = (byte) (first >> 2);
            if ((first & 128) != 0) {
                firstHigh = (byte) (firstHigh ^ 192);
            }
            encodedData[outIndex++] = encodeTable[firstHigh];
            encodedData[outIndex++] = encodeTable[firstLow << 4];
            encodedData[outIndex++] = '=';
            encodedData[outIndex] = '=';
        } else if (remainderBits == 16) {
            byte first = raw[inIndex];
            byte second = raw[inIndex + 1];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            byte firstHigh = (byte) (first >> 2);
            if ((first & 128) != 0) {
                firstHigh = (byte) (firstHigh ^ 192);
            }
            byte secondHigh = (byte) (second >> 4);
            if ((second & 128) != 0) {
                secondHigh = (byte) (secondHigh ^ 240);
            }
            encodedData[outIndex++] = encodeTable[firstHigh];
            encodedData[outIndex++] = encodeTable[(secondHigh | (firstLow << 4))];
            encodedData[outIndex++] = encodeTable[secondLow << 2];
            encodedData[outIndex] = '=';
        }
        return new String(encodedData);
    }
}
