package unnamed;

/**
 * One step of a block cipher's work on the state that it was given.
 */
interface BlockTransform {

    void transform(byte[] in, byte[] out);
}
