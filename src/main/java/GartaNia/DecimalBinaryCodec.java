/*
 * Decodes a packed binary decimal into a DecimalValue of base-10^9 words, and formats such a value
 * as text with optional precision, scale or length limits. readBinaryDecimal checks the header
 * against the expected size, then decodeDecimalDigits unpacks the integer groups followed by the
 * fraction groups. writeDecimal skips leading zero words through removeLeadingZeroDigits before
 * writing digits. Both directions report 0 for a full result, 1 when fraction digits were cut and
 * 2 when integer digits were cut. Each full 9-digit group takes 4 bytes, and a leftover group of
 * up to 8 digits takes the byte count in digitCounts.
 */
package GartaNia;

class DecimalBinaryCodec {

    /**
     * powersOfTen[n] is 10^n for n from 0 to 9. It is used to bound, trim and scale digit groups.
     */
    private static final int[] powersOfTen = {
            1, 10, 100, 1000,
            10000, 100000, 1000000, 10000000,
            100000000, 1000000000
    };

    // bytes needed to store a group of 0..9 leftover decimal digits
    private static final int[] digitCounts = {0, 1, 1, 2, 2, 3, 3, 4, 4, 4};

    /**
     * binSize also counts the precision and scale bytes, so precision 10 and scale 2 require
     * binSize 7: 2 header bytes plus 5 digit bytes. Decoding runs in strict mode, so zero groups
     * are kept.
     */
    protected static int readBinaryDecimal(BinaryReader input, int binSize, DecimalValue outBuffer) throws Exception {
        if (binSize < 2) {
            throw new Exception("JSON wrapper: Binary data length is too short.");
        }
        byte precision = input.readByte();
        byte scale = input.readByte();
        int significantPart = binSize - 2;
        if (decimalBinarySizeChecked(precision, scale) != significantPart) {
            throw new Exception("JSON wrapper: Mismatch in binary data size and expected size.");
        }
        return readDecimalBody(input, outBuffer, precision, scale, true);
    }

    protected static int writeDecimal(
            DecimalValue decimal,
            StringBuilder dest,
            int maxChars,
            int targetPrecision,
            int targetScale) throws Exception {
        // Result code: 0 when nothing is cut, 1 when fraction digits are cut, 2 when integer
        // digits are cut. Under a fixed precision, 2 wins if both happen.
        int truncationType = 0;
        int originalIntLen = removeLeadingZeroDigits(decimal);
        int[] words = decimal.words;
        int iwhole = decimal.firstWord;
        // With a target precision the layout is fixed: precision minus scale integer places and
        // exactly scale fraction places. Otherwise the value's own digit counts are used, with at
        // least one integer place.
        int iwholeMax = targetPrecision != 0 ? (targetPrecision - targetScale) : 0;
        int intLen = Math.max(1, targetPrecision != 0 ? iwholeMax : originalIntLen);
        int ifrac = decimal.fracDigits;
        int fracLen = (targetPrecision != 0 ? targetScale : ifrac);
        int totalLen = (decimal.negative ? 1 : 0) + intLen + ((ifrac != 0) ? 1 : 0) + fracLen;
        int truncatedIntLen = originalIntLen;
        int truncatedFracLen = ifrac;
        if (targetPrecision != 0) {
            if (ifrac > targetScale) {
                truncationType = 1;
                truncatedFracLen = targetScale;
            }
            if (originalIntLen > iwholeMax) {
                truncationType = 2;
                truncatedIntLen = iwholeMax;
            }
        } else if (totalLen > --maxChars) {
            // drop fractional digits first, then integer digits, until the text fits
            int excessChars = totalLen - maxChars;
            // Example: -123.4567 with maxChars 8 needs 9 characters against a limit of 7, so 2 are
            // excess. Both come from the fraction, giving code 1 and the text -123.45.
            truncationType = (ifrac == 0 || excessChars > ifrac + 1) ? 2 : 1;
            // When the whole fraction goes, the decimal point is freed too, so one fewer excess
            // character has to come from the digits.
            if (ifrac != 0 && excessChars >= ifrac + 1) {
                excessChars--;
            }
            if (excessChars > ifrac) {
                intLen = truncatedIntLen -= excessChars - ifrac;
                truncatedFracLen = 0;
            } else {
                truncatedFracLen -= excessChars;
            }
            fracLen = truncatedFracLen;
            totalLen = (decimal.negative ? 1 : 0) + intLen + ((truncatedFracLen != 0) ? 1 : 0) + fracLen;
        }
        int totalCharsNeeded = totalLen;

        if (decimal.negative) {
            dest.append('-');
        }

        if (targetPrecision != 0) {
            // Pads a fixed-precision integer part with zeros: precision 6, scale 2 and value 12.5
            // give two zeros and the text 0012.50. An integer part with no digits gets one pad
            // fewer, because a single 0 is written below.
            int leadingZeros = intLen - truncatedIntLen;
            if (truncatedIntLen == 0) {
                leadingZeros--;
            }
            while (leadingZeros > 0) {
                dest.append('0');
                leadingZeros--;
            }
        }

        // Cut integer digits are the highest ones, so their whole words are skipped.
        iwhole += wordCountForDigits(originalIntLen) - wordCountForDigits(truncatedIntLen);
        if (truncatedIntLen != 0) {
            // The first group holds the leftover digits. Reducing it modulo 10^n drops higher
            // digits that lay in a cut part of the integer.
            int firstChunkLen = truncatedIntLen % 9;
            if (firstChunkLen != 0) {
                int chunk = words[iwhole++];
                if (chunk >= powersOfTen[firstChunkLen]) {
                    chunk = chunk % powersOfTen[firstChunkLen];
                }
                DigitFormatter.appendDigits(chunk, firstChunkLen, dest);
                truncatedIntLen -= firstChunkLen;
            }
            while (truncatedIntLen > 0) {
                int chunk = words[iwhole++];
                DigitFormatter.appendDigits(chunk, 9, dest);
                truncatedIntLen -= 9;
            }
            if (truncatedIntLen != 0) {
                throw new Exception("JSON wrapper: Error occurred while converting integer part of decimal to string.");
            }
        } else {
            dest.append('0');
        }

        // Fraction words are written 9 digits at a time. The last partial group is a left-aligned
        // word, so dividing by 10^(9-n) leaves its first n digits; for example, 500000000 with n=1
        // gives 5.
        if (truncatedFracLen != 0) {
            int zerosNeeded = fracLen - truncatedFracLen;
            dest.append('.');
            while (truncatedFracLen >= 9) {
                int fracChunk = words[iwhole++];
                DigitFormatter.appendDigits(fracChunk, 9, dest);
                truncatedFracLen -= 9;
            }
            if (truncatedFracLen < 0 || truncatedFracLen >= 9) {
                throw new Exception("JSON wrapper: Error occurred while converting fractional part of decimal to string.");
            }
            if (truncatedFracLen > 0) {
                int padLen = 9 - truncatedFracLen;
                DigitFormatter.appendDigits(
                        divideByPowerOfTen(words[iwhole++], padLen),
                        truncatedFracLen,
                        dest
                );
            }
            // Trailing zeros pad the fraction up to the target scale when it has fewer digits.
            int zeroCounter = 0;
            while (zeroCounter < zerosNeeded) {
                dest.append('0');
                zeroCounter++;
            }
        }

        return truncationType;
    }

    private static int decimalBinarySizeChecked(int totalPrecision, int fractionalPrecision) throws Exception {
        return decimalBinarySize(totalPrecision, fractionalPrecision);
    }

    /**
     * Example: precision 20 and scale 5 give 15 integer digits, stored as one 4-byte word plus 3
     * bytes for the 6 leftover digits. The 5 fraction digits take 3 bytes, for 10 bytes in all. A
     * scale above the precision, a negative scale or a non-positive precision throws.
     */
    private static int decimalBinarySize(int totalPrecision, int fractionalPrecision) throws Exception {
        if (fractionalPrecision < 0 || totalPrecision <= 0 || fractionalPrecision > totalPrecision) {
            throw new Exception("JSON wrapper: Invalid precision and scale values for decimalBinSizeInline.");
        }
        int intPrecision = totalPrecision - fractionalPrecision;
        int intWords9 = intPrecision / 9;
        int intRemainder9 = intPrecision - (intWords9 * 9);
        int fracWords9 = fractionalPrecision / 9;
        int fracRemainder9 = fractionalPrecision - (fracWords9 * 9);
        return (4 * intWords9) + digitCounts[intRemainder9] +
                (4 * fracWords9) + digitCounts[fracRemainder9];
    }

    private static int readDecimalBody(
            BinaryReader input,
            DecimalValue decimal,
            int totalPrecision,
            int fractionalPrecision,
            boolean strict) throws Exception {
        return decodeDecimalDigits(
                input, decimal, totalPrecision, fractionalPrecision, strict);
    }

    /**
     * Returns the same 0, 1 or 2 code as writeDecimal. The integer groups are read most
     * significant first, then the fraction groups, into decimal.words from index 0.
     */
    private static int decodeDecimalDigits(
            BinaryReader input,
            DecimalValue decimal,
            int totalPrecision,
            int fractionalPrecision,
            boolean strict) throws Exception {
        int rc = 0;
        int intPrecision = totalPrecision - fractionalPrecision;
        int intWords9 = intPrecision / 9;
        int fracWords9 = fractionalPrecision / 9;
        int intRemainder9 = intPrecision - (intWords9 * 9);
        int fracRemainder9 = fractionalPrecision - (fracWords9 * 9);
        int intCountToConvert = intWords9 + ((intRemainder9 > 0) ? 1 : 0);
        int fracCountToConvert = fracWords9 + ((fracRemainder9 > 0) ? 1 : 0);
        // The sign is peeked and the reader rewound. The whole value is then copied with the first
        // byte's top bit flipped, so that bit does not count as a digit and the caller's reader
        // moves past the value exactly once.
        int start = input.getPosition();
        int firstByte = input.readByte();
        // a cleared sign bit marks a negative value; its digit groups are stored inverted
        boolean isNegative = (firstByte & 0x80) == 0;
        input.setPosition(start);
        int bytesNeeded = decimalBinarySize(totalPrecision, fractionalPrecision);
        // XOR with -1 turns every inverted group of a negative value back into its digits; XOR
        // with 0 leaves positive groups as read.
        int mask = isNegative ? -1 : 0;
        byte[] copy = input.readBytes(bytesNeeded);
        copy[0] ^= 0x80;
        BinaryReader clonedInput = new BinaryReader(copy, 0, bytesNeeded);
        int wordsNeeded = intCountToConvert + fracCountToConvert;
        boolean truncated = false;
        // Example: capacity 3 with 2 integer and 2 fraction words keeps 1 fraction word and
        // returns 1. Capacity 1 with 2 integer words keeps only the lowest integer word, drops the
        // fraction and returns 2.
        if (wordsNeeded > decimal.capacity) {
            truncated = true;
            rc = 1;
            if (intCountToConvert > decimal.capacity) {
                truncated = true;
                fracCountToConvert = 0;
                intCountToConvert = decimal.capacity;
                rc = 2;
            } else {
                fracCountToConvert = decimal.capacity - intCountToConvert;
            }
        }
        if (truncated) {
            if (intCountToConvert < intWords9 + ((intRemainder9 > 0) ? 1 : 0)) {
                // Skips the leftover bytes and the highest full integer words, so that only the
                // lowest intCountToConvert words are read.
                clonedInput.skip(digitCounts[intRemainder9] + 4 * (intWords9 - intCountToConvert));
                intRemainder9 = 0;
                fracRemainder9 = 0;
                fracCountToConvert = 0;
                intWords9 = intCountToConvert;
            } else {
                fracRemainder9 = 0;
                fracWords9 = fracCountToConvert;
            }
        }
        decimal.negative = isNegative;
        decimal.intDigits = (intWords9 * 9) + intRemainder9;
        decimal.fracDigits = (fracWords9 * 9) + fracRemainder9;
        int currentWord = 0;
        if (intRemainder9 != 0) {
            int digits = digitCounts[intRemainder9];
            int wordValue = 0;
            switch (digits) {
                case 1:
                    wordValue = clonedInput.readInt8();
                    break;
                case 2:
                    wordValue = clonedInput.readInt16();
                    break;
                case 3:
                    wordValue = clonedInput.readInt24();
                    break;
                case 4:
                    wordValue = clonedInput.readInt32();
                    break;
                default:
                    throw new Exception("JSON wrapper: Invalid digit length during conversion.");
            }
            decimal.words[currentWord] = wordValue ^ mask;
            if (decimal.words[currentWord] >= powersOfTen[intRemainder9 + 1]) {
                throw new Exception("JSON wrapper: Digit value exceeds allowed range.");
            }
            // Only non-strict decoding drops a zero leading group, shortening intDigits instead of
            // storing the word; readBinaryDecimal always decodes strictly.
            if (decimal.words[currentWord] == 0 && !strict) {
                decimal.intDigits -= intRemainder9;
            } else {
                currentWord++;
            }
        }
        int endOfIntWords = clonedInput.getPosition() + intWords9 * 4;
        while (clonedInput.getPosition() < endOfIntWords) {
            decimal.words[currentWord] = clonedInput.readInt32() ^ mask;
            if (decimal.words[currentWord] > 999999999) {
                throw new Exception("JSON wrapper: Digit value exceeds allowed range.");
            }
            if (decimal.words[currentWord] == 0 && !strict) {
                decimal.intDigits -= 9;
            } else {
                currentWord += 1;
            }
        }
        if (decimal.intDigits < 0) {
            throw new Exception("JSON wrapper: Invalid integer part length.");
        }
        int endOfFracWords = clonedInput.getPosition() + fracWords9 * 4;
        while (clonedInput.getPosition() < endOfFracWords) {
            decimal.words[currentWord] = clonedInput.readInt32() ^ mask;
            if (decimal.words[currentWord] > 999999999) {
                throw new Exception("JSON wrapper: Digit value exceeds allowed range.");
            }
            currentWord++;
        }
        if (fracRemainder9 != 0) {
            int digits = digitCounts[fracRemainder9];
            int wordValue = 0;
            switch (digits) {
                case 1:
                    wordValue = clonedInput.readInt8();
                    break;
                case 2:
                    wordValue = clonedInput.readInt16();
                    break;
                case 3:
                    wordValue = clonedInput.readInt24();
                    break;
                case 4:
                    wordValue = clonedInput.readInt32();
                    break;
                default:
                    throw new Exception("JSON wrapper: Invalid digit length during conversion.");
            }
            // The partial fraction group is left-aligned in a 9-digit word: 2 digits stored as 25
            // become 250000000, that is .25.
            decimal.words[currentWord] = (wordValue ^ mask) * powersOfTen[9 - fracRemainder9];
            currentWord += 1;
        }
        decimal.wordCount = currentWord;
        // A value with no digits left is set to a single positive integer digit 0.
        if (decimal.intDigits == 0 && decimal.fracDigits == 0) {
            setZeroDecimal(decimal);
        }

        return rc;
    }

    private static void setZeroDecimal(DecimalValue decimal) {
        decimal.words[0] = 0;
        decimal.intDigits = 1;
        decimal.fracDigits = 0;
        decimal.negative = false;
    }

    /**
     * Returns the integer digit count without leading zeros and sets firstWord to the first
     * non-zero word. Example: 2 words [0, 123] give firstWord 1 and 3 digits, and all-zero words
     * give 0 digits.
     */
    private static int removeLeadingZeroDigits(DecimalValue decimal) throws Exception {
        int wptr;
        int words = wordCountForDigits(decimal.intDigits);
        int digitsCount = words * 9;
        int wordPos = digitsCount;
        int[] iwords = decimal.words;
        for (wptr = 0; wordPos > 0; wordPos -= 9, wptr++) {
            if (iwords[wptr] == 0) {
                continue;
            }
            break;
        }
        if (wordPos > 0) {
            int firstActualWordLen = DigitFormatter.countDigits(iwords[wptr]);
            if (firstActualWordLen > 9) {
                throw new Exception("JSON wrapper: Invalid digit count while removing leading zeroes.");
            }
            int digitsToDrop = 9 - firstActualWordLen;
            wordPos -= digitsToDrop;
            if (wordPos <= 0) {
                throw new Exception("JSON wrapper: Invalid digit count while removing leading zeroes.");
            }
        }
        decimal.firstWord = wptr;
        return wordPos;
    }

    /**
     * Rounds up to whole 9-digit words: 10 digits need 2 words, and 0 digits need 0.
     */
    private static int wordCountForDigits(int digits) {
        return (digits + 8) / 9;
    }

    /**
     * Performs integer division by 10^exponent for exponents 0 to 9; a negative value throws.
     */
    private static int divideByPowerOfTen(int value, int exponent) throws Exception {
        if (value < 0) {
            throw new Exception("JSON wrapper: Negative input value for divByPow10.");
        }
        switch (exponent) {
            case 0: return value / powersOfTen[0];
            case 1: return value / powersOfTen[1];
            case 2: return value / powersOfTen[2];
            case 3: return value / powersOfTen[3];
            case 4: return value / powersOfTen[4];
            case 5: return value / powersOfTen[5];
            case 6: return value / powersOfTen[6];
            case 7: return value / powersOfTen[7];
            case 8: return value / powersOfTen[8];
            default: return value / powersOfTen[exponent];
        }
    }
}
