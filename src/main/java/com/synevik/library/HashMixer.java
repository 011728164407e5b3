/*
 * Scrambles an int by multiplying, rotating left 15 bits, then multiplying again.
 */
package com.synevik.library;

final class HashMixer {
    static int mix(int i) {
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }
}
