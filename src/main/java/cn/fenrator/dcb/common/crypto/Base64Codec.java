/*
 * Converts between bytes and standard Base64 text using two lookup tables built once in the static
 * block. encodeTable maps each 6-bit value to its character, and decodeTable maps an ASCII code
 * back to that value, or to -1. decode strips whitespace in place, checks the length, and decodes
 * every full group of four except the last. It treats the last group separately to handle '='
 * padding. encode walks whole 3-byte groups, then pads a trailing one or two bytes with '=' so the
 * output length is always a multiple of four. Null input gives null in both directions.
 */
package cn.fenrator.dcb.common.crypto;

/**
 * description: Base64转码工具类
 */
public class Base64Codec
{
  /**
   * @Description 转码过程中，将 ascii 码转回 base64 码
   */
  private static final byte[] decodeTable = new byte[128];

  /**
   * @Description base64转码过程中，每 6 个 bit 的二进制对应一个 ascii ，所以有 64 个元素
   */
  private static final char[] encodeTable = new char[64];

  static
  {
    // populate decode table 填充转码table
    // 根据 base64 编码规则，对其中的字符进行处理

    for (int i = 0; i < 128; ++i)
    {
      // -1 marks every ASCII code that is not a Base64 character; isBase64Char depends on this
      // marker.
      decodeTable[i] = (byte) -1;
    }

    for (int i = 'Z'; i >= 'A'; --i)
    {
      // 'A'..'Z' map to 0..25, e.g. 'C' becomes 2.
      decodeTable[i] = (byte) (i - 'A');
    }
    for (int i = 'z'; i >= 'a'; --i)
    {
      // 'a'..'z' map to 26..51, e.g. 'c' becomes 2 + 26 = 28.
      decodeTable[i] = (byte) (i - 'a' + 26);
    }
    for (int i = '9'; i >= '0'; --i)
    {
      // '0'..'9' map to 52..61, e.g. '5' becomes 57.
      decodeTable[i] = (byte) (i - '0' + 52);
    }

    decodeTable['+'] = 62;
    decodeTable['/'] = 63;

    // populate encode table 填充编码table
    for (int i = 0; i <= 25; ++i)
    {
      // The encode table is the exact inverse of the decode table, so encodeTable[decodeTable[c]]
      // equals c for every Base64 character c.
      encodeTable[i] = (char) ('A' + i);
    }
    for (int i = 26, k = 0; i <= 51; ++i, ++k)
    {
      encodeTable[i] = (char) ('a' + k);
    }
    for (int i = 52, k = 0; i <= 61; ++i, ++k)
    {
      encodeTable[i] = (char) ('0' + k);
    }

    encodeTable[62] = '+';
    encodeTable[63] = '/';
  }

  private static boolean isWhitespace(char ch)
  {
    return (ch == ' ') || (ch == '\r') || (ch == '\n') || (ch == '\t');
  }

  private static boolean isPadding(char ch)
  {
    return (ch == '=');
  }

  private static boolean isBase64Char(char ch)
  {
    // The range test must come first, because decodeTable has only 128 entries and a larger char
    // would index past its end.
    return ((ch < 128) && (decodeTable[ch] != -1));
  }

  // 原地去掉空白字符，返回剩余字符数
  private static int stripWhitespace(char[] chars)
  {
    if (chars == null)
      return 0;

    // Moves the non-whitespace chars to the front of the same array. Entries past the returned
    // count are leftovers that callers must ignore. Example: the six chars "AB \nCD" compact to
    // "ABCD" with a count of 4.
    int count = chars.length;
    int index = 0;
    for (int i = 0; i < count; ++i)
    {
      if (!isWhitespace(chars[i]))
      {
        chars[index] = chars[i];
        ++index;
      }
    }
    return index;
  }

  /**
   * @Description 将 base64 字符解码成 byte[]
   */
  public static byte[] decode(String encoded)
  {
    if (encoded == null)
      return null;

    char[] base64Data = encoded.toCharArray();
    // remove white spaces
    //去掉空格、空行、换行符之类的东西
    int len = Base64Codec.stripWhitespace(base64Data);

    // The count after stripping must be a multiple of four, since every encoded group is exactly
    // four characters. For example, 6 characters are rejected with null.
    if (len % 4 != 0)
    {
      return null;// should be divisible by four
    }

    // base64 相邻的 4 个字符，对应原来的 3 个 ascii 字符
    // 4个byte对应3个byte，所以除4乘3，得到ascii字符数，用于byteArray初始化
    int numberQuadruple = (len / 4); 
    // Empty or whitespace-only input decodes to an empty array.
    if (numberQuadruple == 0)
    {
      return new byte[0];
    }
    byte decodedData[] = null;

    byte b1 = 0; 
    byte b2 = 0;
    byte b3 = 0; 
    byte b4 = 0; 

    char d1 = 0;
    char d2 = 0;
    char d3 = 0;
    char d4 = 0;

    int i = 0;
    int encodedIndex = 0;
    int dataIndex = 0;
    // The buffer is sized for full groups. When the last group is padded, a shorter copy is
    // returned instead.
    decodedData = new byte[(numberQuadruple) * 3];

    // Decodes every group of four except the last. Padding is not allowed in these groups, so an
    // '=' here returns null.
    for (; i < numberQuadruple - 1; i++)
    {
      if (!isBase64Char((d1 = base64Data[dataIndex++]))
          || !isBase64Char((d2 = base64Data[dataIndex++])) 
          || !isBase64Char((d3 = base64Data[dataIndex++]))
          || !isBase64Char((d4 = base64Data[dataIndex++])) )
      {
        return null;
      }

      b1 = decodeTable[d1];
      b2 = decodeTable[d2];
      b3 = decodeTable[d3];
      b4 = decodeTable[d4];

      // Four 6-bit values are packed into three bytes, and the byte casts drop any bits shifted
      // past eight. For example, the values 19, 22, 5 and 46 give the bytes 77, 97 and 110.
      decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4); 

      decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf)); 

      decodedData[encodedIndex++] = (byte) (b3 << 6 | b4); 
    }

    // The first two characters of the last group must always be real Base64 characters, because at
    // most two padding characters are allowed.
    if (!isBase64Char((d1 = base64Data[dataIndex++]))
        || !isBase64Char((d2 = base64Data[dataIndex++])))
    {
      return null;
    }

    b1 = decodeTable[d1]; 
    b2 = decodeTable[d2];

    d3 = base64Data[dataIndex++]; 
    d4 = base64Data[dataIndex++]; // 判断 3，4 byte对应的 ascii 字符
    if (!isBase64Char((d3)) || !isBase64Char((d4)))
    {
      // Two padding characters mean one data byte remains. The low four bits of the second value
      // must be zero, since an encoder leaves them unused.
      if (isPadding(d3) && isPadding(d4))
      {
        if ((b2 & 0xf) != 0)
          return null;

        // At this point i equals numberQuadruple - 1 and encodedIndex equals i * 3. For example, 8
        // characters ending in "==" give i = 1 and a 4-byte result.
        byte[] tmp = new byte[i * 3 + 1];
        System.arraycopy(decodedData, 0, tmp, 0, i * 3);
        tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4); 
        return tmp;
      }
      else if (!isPadding(d3) && isPadding(d4))
      {
        // One padding character means two data bytes remain, and the low two bits of the third
        // value must be zero.
        b3 = decodeTable[d3]; 
        if ((b3 & 3) != 0)
          return null;

        byte[] tmp = new byte[i * 3 + 2]; 
        System.arraycopy(decodedData, 0, tmp, 0, i * 3);
        tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4); 
        tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf)); 
        return tmp;
      }
      else
      {
        // Any other mix is rejected, such as padding followed by a data character, or an invalid
        // character.
        return null;
      }
    }
    else
    { 
      // Without padding, the last group decodes like the others and the full-size buffer is
      // returned.
      b3 = decodeTable[d3]; 
      b4 = decodeTable[d4];
      decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4); 
      decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf)); 
      decodedData[encodedIndex++] = (byte) (b4 | b3 << 6); 
    }

    return decodedData;
  }

  /**
   * @Description 将 byte[] 编码成 base64 字符
   */
  public static String encode(byte[] data)
  {
    if (data == null)
      return null;

    // over is the number of bits left after whole 3-byte groups, so it is 0, 8 or 16. For example,
    // 4 bytes give 32 bits: one triplet with over = 8.
    int numBits = data.length * 8; // 8bit 8位
    if (numBits == 0)
      return "";

    int over = numBits % 24; // 不足 24 位（3 字节）的剩余位数
    int numberTriplets = numBits / 24;
    char encodedData[];

    byte b1; 
    byte b2;
    byte b3;
    byte b4; 
    byte b5; 

    if (over == 0)
    {
      encodedData = new char[4 * numberTriplets];
    }
    else
    {
      // A partial group still takes four output characters, so 4 input bytes produce 8 characters.
      encodedData = new char[4 * (numberTriplets + 1)];
    }

    int encodedIndex = 0;
    int dataIndex = 0;

    for (int i = 0; i < numberTriplets; i++)
    {
      b1 = data[dataIndex++];
      b2 = data[dataIndex++];
      b3 = data[dataIndex++];

      b4 = (byte) (b2 & 0xf);
      b5 = (byte) (b1 & 3);

      // Masking with 0xff before shifting turns a signed byte into 0..255, so negative bytes don't
      // bring sign bits into the table index.
      byte tmp1 = (byte) ((b1 & 0xff) >> 2);
      byte tmp2 = (byte) ((b2 & 0xff) >> 4); 
      byte tmp3 = (byte) ((b3 & 0xff) >> 6); 

      encodedData[encodedIndex++] = encodeTable[tmp1];
      // For example, the bytes 77, 97 and 110 give the indices 19, 22, 5 and 46.
      encodedData[encodedIndex++] = encodeTable[tmp2 | (b5 << 4)];
      encodedData[encodedIndex++] = encodeTable[tmp3 | (b4 << 2)]; 
      encodedData[encodedIndex++] = encodeTable[b3 & 0x3f]; 
    }

    // form integral number of 6-bit groups
    if (over == 8)
    {
      // One leftover byte yields two characters plus "==". Its low two bits fill the top of the
      // second 6-bit value, and the rest of that value is zero.
      b1 = data[dataIndex++];
      b5 = (byte) (b1 & 3);

      byte tmp1 = (byte) ((b1 & 0xff) >> 2); 
      encodedData[encodedIndex++] = encodeTable[tmp1];
      encodedData[encodedIndex++] = encodeTable[b5 << 4];
      encodedData[encodedIndex++] = '=';
      encodedData[encodedIndex++] = '=';
    }
    else if (over == 16)
    {
      // Two leftover bytes yield three characters plus one '='. The second byte's low four bits
      // become the top of the third value.
      b1 = data[dataIndex++];
      b2 = data[dataIndex++];
      b4 = (byte) (b2 & 0xf);
      b5 = (byte) (b1 & 3);

      byte tmp1 = (byte) ((b1 & 0xff) >> 2); 
      byte tmp2 = (byte) ((b2 & 0xff) >> 4); 
      encodedData[encodedIndex++] = encodeTable[tmp1];
      encodedData[encodedIndex++] = encodeTable[tmp2 | (b5 << 4)];
      encodedData[encodedIndex++] = encodeTable[b4 << 2];
      encodedData[encodedIndex++] = '=';
    }

    return new String(encodedData);
  }
}
