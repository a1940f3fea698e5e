/*
 * Derives key bytes with PBKDF2 over HMAC-SHA1. deriveKey computes ceil(dkLength / 20) blocks with
 * pbkdf2Block, joins them and truncates the result to dkLength bytes. Each block chains HMAC
 * outputs for the given iteration count and XORs them together. The passphrase is the HMAC key,
 * and the first input is the salt followed by a 4-byte big-endian block index.
 */
package com.garlebex.qyuxcard.utils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Pbkdf2Utils {

    private static byte[] intToBytes(int value) {

        // Big-endian order puts the block index in network order, so block 1 becomes 00 00 00 01.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putInt(value);
        return buffer.array();
    }

    public static byte[] deriveKey(String passphrase, String saltStr, int iterations, int dkLength) {

        int hLen = 20;

        // dkLength counts bytes: for the 128 that AesHelper asks for, this is ceil(6.4) = 7
        // blocks, or 140 bytes, of which the first 128 are kept.
        double blocks = Math.ceil((double) dkLength / hLen);

        double maxBlockCount = Math.pow(2D, 32) - 1;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {

            // The ceiling is 2^32 - 1 blocks of 20 bytes each.
            if (dkLength > maxBlockCount * hLen) {
                System.out.println("derived key too long");
            } else {

                int blockCount = (int) blocks;
                for (int i = 1; i <= blockCount; i++) {
                    bos.write(pbkdf2Block(passphrase, saltStr, iterations, i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] dk = new byte[dkLength];
        // Copies only dkLength bytes, dropping the unused tail of the last block.
        System.arraycopy(bos.toByteArray(), 0, dk, 0, dk.length);

        return dk;
    }

    private static byte[] pbkdf2Block(String passphrase, String saltStr, int iterations, int blockIndex) throws Exception {
        // With iterations 0 the loop never runs and null is returned.
        byte[] result = null;
        byte[] intermediateResult = null;

        SecretKeySpec keySpec = new SecretKeySpec(passphrase.getBytes("UTF-8"), "HmacSHA1");
        Mac mac = Mac.getInstance(keySpec.getAlgorithm());
        mac.init(keySpec);

        for (int i = 0; i < iterations; i++) {

            if (i == 0) {

                byte[] saltBytes = saltStr.getBytes("UTF-8");
                byte[] blockIndexBytes = intToBytes(blockIndex);
                byte[] saltAndBlockIndex = new byte[saltBytes.length + blockIndexBytes.length];

                System.arraycopy(saltBytes, 0, saltAndBlockIndex, 0, saltBytes.length);
                System.arraycopy(blockIndexBytes, 0, saltAndBlockIndex, saltBytes.length, blockIndexBytes.length);

                intermediateResult = mac.doFinal(saltAndBlockIndex);

                // reset clears pending input but keeps the passphrase key for the next round.
                mac.reset();
                result = intermediateResult;

            } else {

                // Each round hashes the previous round's output, not the running XOR.
                intermediateResult = mac.doFinal(intermediateResult);

                mac.reset();

                for (int j = 0; j < result.length; j++) {
                    // result is the first round's array and accumulates the XOR;
                    // intermediateResult is a fresh array each round, so this does not change the
                    // next input.
                    result[j] ^= intermediateResult[j];
                }
            }
        }

        return result;
    }
}
