/*
 * Tests three bitsliced round transforms by writing every long field of CipherState, running the
 * transform over zeroed 16-byte buffers, and then reading the results back from that same state
 * object. Each transform is first checked to keep its 64 bit lanes independent. Its final words
 * are then compared with boolean formulas over its other words. Because the work is lanewise, one
 * long comparison checks all 64 lanes at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

public class BitslicedRoundsTest {

    private interface Maker {
        BlockTransform make(CipherState state);
    }

    /**
     * Every declared field is written with setLong, so each one must be a long. The words arrays
     * are indexed in this same field order.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    private static CipherState run(Maker maker, long[] words) throws Exception {
        CipherState state = new CipherState();
        for (int i = 0; i < WORDS.length; i++) {
            WORDS[i].setLong(state, words[i]);
        }
        // The buffers stay zero, because the transform is built over this state and the assertions
        // read that state afterwards.
        maker.make(state).transform(new byte[16], new byte[16]);
        return state;
    }

    /** Flipping one bit lane of the input words changes no other lane of the result. */
    private static CipherState runLaneByLane(Maker maker) throws Exception {
        // The fixed seed 5 keeps the inputs, and so any failure, reproducible.
        Random random = new Random(5);
        long[] words = new long[WORDS.length];
        long[] flipped = new long[WORDS.length];
        int lane = 37;
        for (int i = 0; i < words.length; i++) {
            words[i] = random.nextLong();
            // About half of the words get bit 37 flipped, so the second run differs from the first
            // in that lane only.
            flipped[i] = random.nextBoolean() ? words[i] ^ (1L << lane) : words[i];
        }
        CipherState result = run(maker, words);
        CipherState other = run(maker, flipped);
        for (Field word : WORDS) {
            // With lane 37 masked off, the XOR is zero only if no difference reached another bit.
            // A carry from bit 37 into bit 38 would fail here, with the field name as the message.
            assertEquals(word.getName(), 0L, (word.getLong(result) ^ word.getLong(other)) & ~(1L << lane));
        }
        return result;
    }

    @Test
    public void stateTransformerClosesWithTheProductsOfW45W29AndW53() throws Exception {
        CipherState s = runLaneByLane(StateTransformer::new);
        // Each equality holds in all 64 lanes at once, since the transform never mixes lanes.
        assertEquals(s.w45 | s.w29, s.w103);
        assertEquals((s.w53 | s.w45) & ~s.w29, s.w113);
        assertEquals(s.w53 & ~s.w45, s.w89);
        assertEquals(s.w45 & ~s.w53, s.w157);
    }

    @Test
    public void cipherRoundClosesWithTheProductsOfW39AndW31() throws Exception {
        CipherState c = runLaneByLane(CipherRound::new);
        assertEquals(c.w39 & ~c.w31, c.w123);
        assertEquals(c.w123, c.w125);
        assertEquals(c.w31 ^ c.w39, c.w91);
        assertEquals(c.w39 & c.w31, c.w118);
        assertEquals(c.w118, c.w48);
        assertEquals(c.w97 ^ (c.w2 | c.w114), c.w67);
    }

    @Test
    public void roundTransformClosesWithItsW26Products() throws Exception {
        CipherState s = runLaneByLane(RoundTransform::new);
        assertEquals(s.w4 ^ (s.w26 & ~s.w181), s.w177);
        assertEquals(s.w42 & ~(s.w186 ^ (s.w26 & s.w50)), s.w138);
        assertEquals((s.w71 ^ (s.w42 & ~(s.w26 & s.w4))) & ~s.w124, s.w174);
    }
}
