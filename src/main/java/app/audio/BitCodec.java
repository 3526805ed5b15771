/*
 * Output begins with one hex digit for the prefix length, then the prefix as hex, then one or two
 * header digits naming the mode, then the text body. encodeText scans the text bytes once, keeping
 * flags for which character patterns still hold. It picks the first mode that matches in a fixed
 * order. The body helpers either pack letters into 5-bit codes, pack visible characters into 6-bit
 * codes, or copy digits unchanged. writeBits places each code into a scratch array and encodeHex
 * turns the packed bytes into hex digits.
 */
package app.audio;

import java.io.UnsupportedEncodingException;

/**
 * Packs a byte prefix and a text into a compact hex code, choosing an encoding
 * mode from the character classes found in the text.
 */
public class BitCodec {
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Replaces bits start up to end of a byte, counted from the most significant bit, with the low
     * end-start bits of value, and keeps the other bits. The mask is the overlap of the bits at or
     * after start and the bits before end; an end of 8 runs through the last bit. Example: start
     * 2, end 7 and value 2 give mask 0x3E and insert 0x04.
     */
    public static byte maskBits(byte originByte, int start, int end, byte value) {
        byte head = start > 0 ? (byte) (0xFF >> start) : (byte) 0xFF;
        byte tail = end < 8 ? (byte) (0xFF << (8 - end)) : (byte) 0xFF;
        byte mask = (byte) (head & tail);
        return (byte) ((originByte & (~mask)) | (mask & (value << (8 - end))));
    }

    /**
     * Writes the low end-start bits of value, expected to be at most 8, at absolute bit positions
     * start up to end of dist, most significant bit first. When end falls exactly on a byte
     * boundary, end/8 already names the next byte, so the two-byte branch runs and its second
     * write uses an empty mask that leaves that byte unchanged. Example: value 1 at bits 5 to 10
     * clears the last three bits of byte 0 and sets the top two bits of byte 1 to 01.
     */
    public static void writeBits(byte[] dist, byte value, int start, int end) {
        int distartIndex = start / 8;
        int disendIndex = end / 8;
        if (distartIndex == disendIndex) {
            dist[distartIndex] = maskBits(dist[distartIndex], start % 8, end % 8, value);
        } else {
            // value spans two bytes: its high bits end the first byte, its low bits start the second
            int pre = start % 8;
            int post = end % 8;
            int endpre = post;
            int endpost = 0;
            dist[distartIndex] = maskBits(dist[distartIndex], pre, 8, (byte) (value >> endpre));
            dist[disendIndex] = maskBits(dist[disendIndex], endpost, endpre, (byte) (value & (0x00FF >> (8 - endpre))));
        }
    }

    public static void copyBytes(int index, int len, int start, byte[] src, byte[] dist) {
        for (int i = 0; i < len; i++) {
            dist[i + start] = src[i + index];
        }
    }

    /**
     * Writes len ASCII hex digits into dist from position start, two per source byte, high nibble
     * first. An odd len emits only the high nibble of the last byte used; src 0x44 with len 2
     * gives '4','4'.
     */
    public static void encodeHex(byte[] src, int len, int start, byte[] dist) {
        char[] hexdigs = HEX_DIGITS;
        for (int i = 0; i < len; i++) {
            if (i % 2 == 0) {
                dist[i + start] = (byte) hexdigs[(src[i / 2] >> 4) & 0x0F];
            } else {
                dist[i + start] = (byte) hexdigs[src[i / 2] & 0x0F];
            }
        }
    }

    /**
     * Maps len bytes of src, starting at index, to 6-bit codes: A-Z become 0-25, a-z become 26-51,
     * 0-9 become 52-61, '_' becomes 62 and '-' becomes 63. It packs the codes and writes their hex
     * at start. It returns the digit count, ceil(6*len/4): one character gives 2 digits and four
     * characters give 6.
     */
    public static int decodeSixBit(int index, int len, int start, byte[] src, byte[] dist) {
        byte[] sixset = new byte[len];
        int Ipart = (6 * len) / 4;
        int rlen = Ipart + (6 * len % 4 > 0 ? 1 : 0);
        for (int i = 0; i < len; i++) {
            byte c = src[i + index];
            if ('A' <= c && c <= 'Z') {
                c = (byte) (c - 'A');
            } else if ('a' <= c && c <= 'z') {
                c = (byte) (c - 'a' + 26);
            } else if ('0' <= c && c <= '9') {
                c = (byte) (c - '0' + 52);
            } else if ('_' == c) {
                c = 0x3E;
            } else if ('-' == c) {
                c = 0x3F;
            } else {
                c = -1;
            }
            writeBits(sixset, c, 6 * i, 6 * (i + 1));
        }
        encodeHex(sixset, rlen, start, dist);
        return rlen;
    }

    /**
     * Packs the first len bytes of src, read as letters counted from 'a', into 5-bit codes and
     * writes their hex at start; unlike decodeSixBit it always reads from src index 0. It returns
     * ceil(5*len/4) digits, so "abc" gives the four digits 0044.
     */
    public static int encodeAlpha(byte[] src, int len, int start, byte[] dist) {
        byte[] alphaset = new byte[len];
        int Ipart = (5 * len) / 4;
        int rlen = Ipart + (5 * len % 4 > 0 ? 1 : 0);
        for (int i = 0; i < len; i++) {
            byte c = src[i];
            c -= 'a';
            writeBits(alphaset, c, 5 * i, 5 * (i + 1));
        }
        encodeHex(alphaset, rlen, start, dist);
        return rlen;
    }



    public static String encodeText(String text, byte[] prefix) {
        byte[] c = null;
        // Text bytes come from GBK when that charset exists, otherwise from the platform default.
        // The class tests below see raw bytes, so any byte other than an ASCII letter, a digit,
        // '_' or '-' leaves only DEFMODE.
        try {
            c = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
        }
        if (null == c) {
            c = text.getBytes();
        }
        // Sized for DEFMODE, the largest case: one length digit, two digits per prefix byte, up to
        // two header digits and two digits per text byte, with room to spare.
        byte[] enc = new byte[2 * (prefix.length + c.length) + 7];
        // The prefix length is stored as length minus one in four bits, so lengths 1 to 16 map to
        // '0' through 'f'.
        enc[0] = (byte) HEX_DIGITS[(prefix.length - 1) & 0x0F];
        int hexLen = prefix.length * 8 / 4;
        encodeHex(prefix, hexLen, 1, enc);
        // stl is the index of the mode digit, directly after the prefix hex.
        int stl = 1 + hexLen;
        // sl[0] holds the length of the leading part that split modes encode differently; it stays
        // 0 for modes that treat the text as one piece.
        int[] sl = new int[]{0};
        // pattern flags: 1 while the text still matches, 0 once it does not
        int DIGITS = 1;
        // lowercase prefix followed only by digits
        int PUNC = 0;
        int LOWER = 1;
        int UPPER = 1;
        int VISIABLE = 1;
        // digit prefix followed only by visible characters
        int VISIBLETAIL = 0;
        // iofpunc: end of the lowercase prefix, iofupper: end of the digit prefix,
        // startNum: start of the trailing digits, endNum: text currently ends in digits
        int iofpunc = 0, iofupper = 0, startNum = 0, endNum = 0;
        // DIGITS, LOWER, UPPER and VISIABLE start at 1 and drop to 0 at the first byte that breaks
        // them. PUNC and VISIBLETAIL can only turn on at the byte where LOWER or DIGITS first
        // breaks, and only if that byte is not the first.
        for (int i = 0; i < c.length; i++) {
            byte C = c[i];
            boolean isDigit = ('0' <= C && C <= '9');
            boolean isLower = ('a' <= C && C <= 'z');
            boolean isUpper = ('A' <= C && C <= 'Z');
            boolean isVisible = (('a' <= C && C <= 'z') || ('A' <= C && C <= 'Z') ||
                    ('0' <= C && C <= '9') || C == '_' || C == '-');
            if (DIGITS != 0 && !isDigit) {
                if (i > 0) {
                    VISIBLETAIL = isVisible ? 1 : 0;
                    iofupper = i;
                }
                DIGITS = 0;
            }
            if (VISIBLETAIL != 0 && !isVisible) {
                VISIBLETAIL = 0;
            }
            if (LOWER != 0 && !isLower) {
                if (i > 0) {
                    iofpunc = i;
                    PUNC = isDigit ? 1 : 0;
                }
                LOWER = 0;
            }
            if (PUNC != 0 && !isDigit) {
                PUNC = 0;
            }
            if (UPPER != 0 && !isUpper) {
                UPPER = 0;
            }
            if (VISIABLE != 0 && !isVisible) {
                VISIABLE = 0;
            }
            // startNum marks where the latest digit run began, ignoring a digit at position 0. Any
            // non-visible byte clears endNum for good, because VISIABLE never returns to 1.
            if (VISIABLE != 0) {
                if (i > 0) {
                    if (endNum == 0 && isDigit) {
                        startNum = i;
                    }
                    endNum = isDigit ? 1 : 0;
                }
            } else {
                endNum = 0;
            }
        }
        // Every mode number fits in three bits, because the header digit shifts it left by one.
        int DEFMODE = 3, LOWERMODE = 5, FMDMODE = 4, DIGITMODE = 2, ISODDMODE = 1, UPPERMODE = 7, RIJILIANMODE = 6, TUMODE = 0;
        int mode, E, s, L1, m;
        // Modes are tried in this order, and a text matching several patterns takes the first:
        // "abc" is both lowercase and visible and gets LOWERMODE. An empty text leaves DIGITS at 1
        // and gets TUMODE with no body.
        if (DIGITS > 0) {
            mode = TUMODE;
        } else if (LOWER > 0) {
            mode = LOWERMODE;
        } else if (UPPER > 0) {
            mode = UPPERMODE;
        } else if (PUNC > 0 && iofpunc <= 32) {
            sl[0] = iofpunc;
            mode = ISODDMODE;
        } else if (endNum > 0 && startNum <= 32) {
            sl[0] = startNum;
            mode = DIGITMODE;
        } else if (VISIBLETAIL > 0) {
            sl[0] = iofupper >= 32 ? 32 : iofupper;
            mode = FMDMODE;
        } else if (VISIABLE > 0) {
            mode = RIJILIANMODE;
        } else {
            mode = DEFMODE;
        }
        int encl = sl[0];
        // The header digit holds the mode in its top three bits and, for split modes, bit 4 of the
        // split length minus one in its lowest bit. The next digit, at stl+1, holds the low four
        // bits. Example: mode 2 with a split of 1 gives the header digits '4','0'.
        enc[stl] = (byte) (mode << 1);
        // fl counts the characters from stl on, first the header digits and then the body, so
        // stl+fl is the final length.
        int fl = 1;
        if (mode == ISODDMODE || mode == DIGITMODE || mode == FMDMODE) {
            fl = 2;
        }
        if (fl > 1) {
            enc[stl] |= ((encl - 1) & 0x10) >> 4;
            enc[hexLen + fl] = (byte) HEX_DIGITS[(encl - 1) & 0x0F];
        }
        enc[stl] = (byte) HEX_DIGITS[enc[stl]];
        // The lowercase head is 5-bit packed, and the trailing digits are copied unchanged
        // directly after the packed hex.
        if (mode == ISODDMODE) {
            E = encl;
            s = stl + fl;
            L1 = stl + fl;
            int rlen = encodeAlpha(c, E, s, enc);
            fl += rlen;
            copyBytes(sl[0], c.length - sl[0], L1 + rlen, c, enc);
            fl += (c.length - sl[0]);
        } else if (mode == DIGITMODE) {
            L1 = stl + fl;
            s = stl + fl;
            int rlen = decodeSixBit(0, encl, s, c, enc);
            fl += rlen;
            copyBytes(sl[0], c.length - sl[0], L1 + rlen, c, enc);
            fl += (c.length - sl[0]);
        } else if (mode == FMDMODE) {
            copyBytes(0, encl, stl + fl, c, enc);
            fl += encl;
            int rlen = decodeSixBit(sl[0], c.length - sl[0], stl + fl, c, enc);
            fl += rlen;
        } else if (mode == TUMODE) {
            m = c.length;
            copyBytes(0, m, stl + fl, c, enc);
            fl += m;
        } else if (mode == DEFMODE) {
            m = c.length * 8 / 4;
            encodeHex(c, m, stl + fl, enc);
            fl += m;
        } else if (mode == LOWERMODE) {
            m = c.length;
            int rlen = encodeAlpha(c, m, stl + fl, enc);
            fl += rlen;
        } else if (mode == RIJILIANMODE) {
            m = c.length;
            int rlen = decodeSixBit(0, m, stl + fl, c, enc);
            fl += rlen;
        } else if (mode == UPPERMODE) {
            m = c.length;
            int s2 = stl + fl;
            int trlen = (5 * m) / 4 + ((5 * m % 4) > 0 ? 1 : 0);
            byte[] arr = new byte[m];
            for (int i = 0; i < m; i++) {
                byte C = c[i];
                C = (byte) (C - 'A');
                writeBits(arr, C, 5 * i, 5 * (i + 1));
            }
            encodeHex(arr, trlen, s2, enc);
            fl += trlen;
        }
        // Each byte up to stl+fl is an ASCII hex digit or a copied ASCII digit.
        return new String(enc, 0, stl + fl);
    }
}
