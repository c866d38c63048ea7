/*
 * Builds XChaCha20 block states. Words 0 to 3 of a six-word nonce are mixed with the key through
 * the base class's mixRounds to derive a subkey. The state is then laid out with that subkey, the
 * block counter and nonce words 4 and 5.
 */
package crypto;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class XChaCha20Engine extends ChaChaEngineBase {
  public XChaCha20Engine(byte[] key, int nonceSize) throws InvalidKeyException {
    super(key, nonceSize);
  }

  @Override
  public final int getNonceLength() {
    return 24;
  }

  @Override
  public final int[] initBlockState(int[] nonce, int countDecimal) {
    // Accepts exactly six 32-bit words, which is 192 bits. For example, a three-word nonce throws
    // with a message reporting 96 bits.
    if (nonce.length != 6) {
      throw new IllegalArgumentException(
          String.format(
              "XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", nonce.length * Integer.SIZE));
    }
    int[] blockState = new int[16];

    // Derive a subkey from the key and the first four nonce words
    int[] actualKey = key;
    // Input layout: the constants, then eight key words, then the first four nonce words at
    // indices 12 to 15. mixRounds then transforms the array in place.
    int[] firstInput = new int[16];
    System.arraycopy(constants, 0, firstInput, 0, constants.length);
    System.arraycopy(actualKey, 0, firstInput, constants.length, 8);
    firstInput[12] = nonce[0];
    firstInput[13] = nonce[1];
    firstInput[14] = nonce[2];
    firstInput[15] = nonce[3];
    mixRounds(firstInput);
    // Words 12 to 15 move into 4 to 7, so the first eight words copied next are mixed words 0 to 3
    // followed by 12 to 15, which form the subkey.
    firstInput[4] = firstInput[12];
    firstInput[5] = firstInput[13];
    firstInput[6] = firstInput[14];
    firstInput[7] = firstInput[15];
    int[] actualKey2 = Arrays.copyOf(firstInput, 8);

    System.arraycopy(constants, 0, blockState, 0, constants.length);
    System.arraycopy(actualKey2, 0, blockState, constants.length, 8);
    // Word 12 holds the counter and word 13 is zero. The last two nonce words fill words 14 and
    // 15.
    blockState[12] = countDecimal;
    blockState[13] = 0;
    blockState[14] = nonce[4];
    blockState[15] = nonce[5];
    return blockState;
  }
}
