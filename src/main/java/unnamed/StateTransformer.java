/*
 * Runs one fixed, straight-line network of bitwise operations over the numbered words of a shared
 * CipherState. Some words are updated by XOR-ing a computed term into their incoming value. Many
 * other fields have their incoming value read once and are then reused to hold intermediate
 * products, often several unrelated ones in turn, so a field name does not stand for one quantity
 * across the method. Only &, |, ^ and ~ are used, so bit i of every result depends only on bit i
 * of the inputs, and the same circuit runs independently on every bit lane. There are no branches
 * or loops, and the state object is supplied once at construction and changed in place on every
 * call.
 */
package unnamed;

/**
 * Applies a fixed boolean circuit to the shared state words in place.
 * The byte array arguments are not read or written.
 */
final class StateTransformer implements BlockTransform {
  /**
   * Holds the CipherState passed to the constructor. The object itself is not copied, so every
   * write in transform lands in that object and is seen by any other code holding it. A second
   * transform call starts from the words the first call left behind.
   */
  private CipherState state;

  /**
   * No null check is made here. A null state shows up only as a NullPointerException on the first
   * field access inside transform, before any word has been written.
   */
  StateTransformer(CipherState state) {
    this.state = state;
  }

  /**
   * Runs every statement once per call, from top to bottom, and correctness depends entirely on
   * that order. Many fields are read with their incoming value and later overwritten, and many are
   * written, used and rewritten. Moving a line past a write to any field it reads changes the
   * result in every bit lane.
   */
  @Override
  public final void transform(byte[] input, byte[] output) {
    // w160 becomes w120 ^ w160 ^ w25, using the incoming w120 before it is reused as scratch
    // further down. The sum is folded into w148, which frees w160 for reuse.
    state.w160 = state.w120 ^ state.w160;
    state.w160 = state.w160 ^ state.w25;
    state.w148 = state.w160 ^ state.w148;
    // w121 = w150 ^ (w25 & w121). This must come before the next assignment to w150, which
    // replaces its incoming value with w1 ^ w55. Swapping the two would feed the wrong w150 into
    // w121, which then reaches w99 and, through it, w26.
    state.w121 = state.w25 & state.w121;
    state.w121 = state.w150 ^ state.w121;
    state.w150 = state.w1 ^ state.w55;
    // w160 is reassigned here to w1 ^ w55 ^ w39. Its earlier value has already been folded into
    // w148.
    state.w160 = state.w150 ^ state.w39;
    // Worked identity: (w39 | w150) ^ w150 equals w39 & ~w150. Per bit, w39=1 and w150=0 gives
    // 1^0=1, and w39=1 and w150=1 gives 1^1=0. With w39=0 the result is 0^0 or 1^1, which is 0
    // either way.
    state.w120 = state.w39 | state.w150;
    state.w120 = state.w150 ^ state.w120;
    state.w73 = state.w120 ^ state.w73;
    // w39 | w150 is computed again because w120 was just overwritten. That value is masked by
    // ~w63, XORed with the incoming w155 and folded into w145. w155 has to be read here, before it
    // is reused as scratch.
    state.w120 = state.w39 | state.w150;
    state.w120 = state.w120 & ~state.w63;
    state.w120 = state.w155 ^ state.w120;
    state.w145 = state.w120 ^ state.w145;
    // Builds w73 ^ (w47 | (w138 ^ (w63 | (w55 ^ (w1 & ~w39))))). Here w73 already includes the
    // term folded in above, and w138 still holds its incoming value. The result is parked in w120
    // until w60 is updated.
    state.w120 = state.w1 & ~state.w39;
    state.w120 = state.w55 ^ state.w120;
    state.w120 = state.w63 | state.w120;
    state.w120 = state.w138 ^ state.w120;
    state.w120 = state.w47 | state.w120;
    state.w120 = state.w73 ^ state.w120;
    // Builds the term folded into w99: w121 ^ (w63 & ~(w147 ^ ((w1 ^ w17) & w25))). w121 is the
    // value computed above, and w147 is still the incoming value, which the next block overwrites
    // with w55 & w1.
    state.w73 = state.w1 ^ state.w17;
    state.w73 = state.w73 & state.w25;
    state.w73 = state.w147 ^ state.w73;
    state.w73 = state.w63 & ~state.w73;
    state.w73 = state.w121 ^ state.w73;
    state.w99 = state.w73 ^ state.w99;
    // w26 receives its incoming value XOR the updated w99. From here on, every read of w26 sees
    // this new value.
    state.w26 = state.w99 ^ state.w26;
    // Both results come from the new w26 and w42. They are held for the much later block that
    // combines them with w4.
    state.w99 = state.w26 & ~state.w42;
    state.w73 = state.w42 | state.w26;
    // w147 = w55 & w1 is a shared sub-term reused in several products below. It stays unchanged
    // until it is rewritten as w55 & ~w1.
    state.w147 = state.w55 & state.w1;
    state.w138 = state.w147 & state.w63;
    state.w138 = state.w141 ^ state.w138;
    state.w138 = state.w138 & ~state.w47;
    // The incoming w135 and w70 are consumed here. w70 ends as w47 | (w135 ^ w147 ^ w70) and is
    // not read again until w8 is built.
    state.w135 = state.w147 ^ state.w135;
    state.w70 = state.w135 ^ state.w70;
    state.w70 = state.w47 | state.w70;
    state.w135 = state.w147 & ~state.w39;
    state.w135 = state.w150 ^ state.w135;
    state.w135 = state.w63 | state.w135;
    state.w135 = state.w160 ^ state.w135;
    // w58 is updated with w72 ^ (w31 | (w85 ^ t)), where t = w160 ^ (w63 | (w150 ^ (w147 &
    // ~w39))). The incoming w85 and w72 must be read here, because the next two lines overwrite
    // them with products of the new w58.
    state.w85 = state.w135 ^ state.w85;
    state.w85 = state.w85 | state.w31;
    state.w85 = state.w72 ^ state.w85;
    state.w58 = state.w85 ^ state.w58;
    state.w85 = state.w42 & ~state.w58;
    state.w72 = state.w26 & ~state.w58;
    // The incoming w91 is read here, before the following line replaces it.
    state.w135 = state.w39 | state.w147;
    state.w135 = state.w91 ^ state.w135;
    // Worked identity: w147 ^ (w147 & ~w39) equals w147 & w39. With w147=1, w39=0 gives 1^1=0 and
    // w39=1 gives 1^0=1. With w147=0 the result is 0.
    state.w91 = state.w147 & ~state.w39;
    state.w91 = state.w147 ^ state.w91;
    // The incoming w89 enters here, and w89 is overwritten shortly after, once w60 is known. w60
    // then receives w120 ^ (w31 | (w150 ^ w138)), where w120 is the term parked earlier.
    state.w150 = state.w91 & ~state.w63;
    state.w150 = state.w89 ^ state.w150;
    state.w138 = state.w150 ^ state.w138;
    state.w138 = state.w138 | state.w31;
    state.w138 = state.w120 ^ state.w138;
    state.w60 = state.w138 ^ state.w60;
    // From here until w10 is updated, only products of the new w60 with w6, w38 and w14 are formed
    // and cached. None of these four inputs change in this stretch. Order matters only for scratch
    // fields reassigned inside it, such as w111, w150, w141, w108 and w159.
    state.w138 = state.w6 & state.w60;
    state.w120 = state.w6 & ~state.w60;
    state.w120 = state.w120 & state.w14;
    state.w120 = state.w60 ^ state.w120;
    // The incoming w111 is combined with w60 and survives only until it is read into w141 below.
    // After that w111 is reassigned to w38 | w60, then to w38 & w60, and later masked by ~w30.
    state.w111 = state.w60 ^ state.w111;
    state.w150 = state.w60 & ~state.w38;
    // w89 and w150 receive the same value, w6 & w60 & ~w38. w89 keeps a copy because w150 is
    // modified immediately after, and w89 is completed only once w30 is known.
    state.w89 = state.w6 & state.w150;
    state.w150 = state.w6 & state.w150;
    // w161 absorbs w60 ^ (w6 & w60 & ~w38) into its incoming value. Then w150 is refined by ~w14
    // for later use with w30.
    state.w150 = state.w60 ^ state.w150;
    state.w161 = state.w150 ^ state.w161;
    state.w150 = state.w150 & ~state.w14;
    state.w150 = state.w60 ^ state.w150;
    state.w141 = state.w38 & ~state.w60;
    state.w155 = state.w6 & state.w141;
    state.w155 = state.w141 ^ state.w155;
    state.w155 = state.w155 & ~state.w14;
    state.w141 = state.w6 & state.w141;
    state.w141 = state.w14 & ~state.w141;
    state.w141 = state.w111 ^ state.w141;
    // Because w111 is w38 | w60 at this point, w111 & ~w60 below reduces to w38 & ~w60.
    state.w111 = state.w38 | state.w60;
    state.w106 = state.w6 & ~state.w111;
    state.w138 = state.w111 ^ state.w138;
    state.w138 = state.w14 & ~state.w138;
    state.w132 = state.w111 & ~state.w60;
    state.w132 = state.w6 & ~state.w132;
    state.w132 = state.w111 ^ state.w132;
    // With w111 = w38 & w60, w108 = w60 & ~w111 reduces to w60 & ~w38. w110 must use this value
    // before w108 is masked by w6 and XORed with w111.
    state.w111 = state.w38 & state.w60;
    state.w97 = state.w111 ^ state.w6;
    state.w97 = state.w14 | state.w97;
    state.w108 = state.w60 & ~state.w111;
    state.w110 = state.w6 & ~state.w108;
    state.w66 = state.w110 & state.w14;
    state.w110 = state.w14 | state.w110;
    // The incoming w159 is read twice, here and into w92, before it is reassigned to w38 ^ w60.
    state.w110 = state.w159 ^ state.w110;
    state.w108 = state.w6 & ~state.w108;
    state.w108 = state.w111 ^ state.w108;
    state.w97 = state.w108 ^ state.w97;
    state.w92 = state.w111 ^ state.w92;
    state.w92 = state.w14 & state.w92;
    state.w92 = state.w159 ^ state.w92;
    state.w159 = state.w38 ^ state.w60;
    state.w136 = state.w6 & ~state.w159;
    state.w136 = state.w111 ^ state.w136;
    state.w138 = state.w136 ^ state.w138;
    state.w159 = state.w159 ^ state.w6;
    state.w66 = state.w159 ^ state.w66;
    // w10 is updated with w145 ^ (~w31 & (w109 ^ (w47 | (w91 ^ w157)))). Here w91 is w147 & w39,
    // and w109 and w157 still hold their incoming values.
    state.w157 = state.w91 ^ state.w157;
    state.w157 = state.w47 | state.w157;
    state.w157 = state.w109 ^ state.w157;
    state.w157 = state.w157 & ~state.w31;
    state.w157 = state.w145 ^ state.w157;
    state.w10 = state.w157 ^ state.w10;
    // Worked identity: w55 & ~(w55 & w1) equals w55 & ~w1. So w147 now holds w39 | (w55 & ~w1),
    // XORed with the incoming w154.
    state.w147 = state.w55 & ~state.w147;
    state.w147 = state.w39 | state.w147;
    state.w147 = state.w154 ^ state.w147;
    state.w154 = state.w63 & ~state.w147;
    state.w154 = state.w160 ^ state.w154;
    state.w64 = state.w154 ^ state.w64;
    // The chain ends by updating w8, whose new value is combined with w32 and w24 right after.
    // Nothing that reads w8 may move above that update.
    state.w147 = state.w147 & ~state.w63;
    state.w147 = state.w135 ^ state.w147;
    state.w70 = state.w147 ^ state.w70;
    state.w70 = state.w70 & ~state.w31;
    state.w70 = state.w64 ^ state.w70;
    state.w8 = state.w70 ^ state.w8;
    // Several fields start from the same product because each copy is later modified differently.
    // w64, w154 and w157 all equal w8 & w32, w70 and w145 equal w8 & ~w32, and w147 and w135 equal
    // w64 & ~w24.
    state.w70 = state.w8 & ~state.w32;
    state.w64 = state.w8 & state.w32;
    state.w147 = state.w64 & ~state.w24;
    state.w135 = state.w64 & ~state.w24;
    state.w154 = state.w8 & state.w32;
    state.w160 = state.w8 & ~state.w32;
    // Worked identity: w32 ^ (w8 & ~w32) equals w8 | w32. Where w32 is 1 the result is 1^0=1, and
    // where w32 is 0 it is w8.
    state.w160 = state.w32 ^ state.w160;
    state.w157 = state.w8 & state.w32;
    state.w145 = state.w8 & ~state.w32;
    // w109 is reused for w9 & ~w1. That value feeds both w30's update here and w40's update
    // further down.
    state.w109 = state.w9 & ~state.w1;
    state.w126 = state.w109 ^ state.w126;
    state.w126 = state.w126 & ~state.w63;
    state.w126 = state.w121 ^ state.w126;
    state.w151 = state.w126 ^ state.w151;
    // w30 is updated here. The cached w60 products that were waiting for it (w89, w132, w155,
    // w111, w138, w161, w110 and w150) are each completed below by ORing with w30 or masking by
    // it.
    state.w30 = state.w151 ^ state.w30;
    state.w89 = state.w30 | state.w89;
    state.w89 = state.w120 ^ state.w89;
    state.w132 = state.w30 | state.w132;
    state.w132 = state.w108 ^ state.w132;
    state.w155 = state.w30 | state.w155;
    state.w155 = state.w97 ^ state.w155;
    state.w143 = state.w30 ^ state.w143;
    // w97 = w0 | w30, and w108 = w97 & ~w30 reduces to w0 & ~w30. Both are kept, and w97 later
    // feeds w11's update.
    state.w97 = state.w0 | state.w30;
    state.w108 = state.w97 & ~state.w30;
    state.w120 = state.w54 & ~state.w108;
    state.w120 = state.w0 ^ state.w120;
    state.w151 = state.w54 & ~state.w97;
    state.w151 = state.w97 ^ state.w151;
    // Forms products of w54 with combinations of w0 and w30. Repeated expressions such as w54 &
    // w121 or w54 & w81 go into separate fields because each is later XORed with a different
    // partner.
    state.w126 = state.w54 & ~state.w97;
    state.w121 = state.w0 & state.w30;
    state.w91 = state.w54 & state.w121;
    state.w91 = state.w0 ^ state.w91;
    state.w159 = state.w54 & state.w121;
    state.w136 = state.w54 & state.w121;
    state.w136 = state.w30 ^ state.w136;
    state.w81 = state.w0 & ~state.w30;
    state.w126 = state.w81 ^ state.w126;
    state.w119 = state.w54 & state.w81;
    state.w77 = state.w81 ^ state.w54;
    state.w87 = state.w54 & state.w81;
    state.w87 = state.w30 ^ state.w87;
    state.w96 = state.w54 & state.w81;
    state.w163 = state.w54 & state.w81;
    state.w163 = state.w121 ^ state.w163;
    // w81 is overwritten with w54 & w0 & ~w30 only after all its plain uses as w0 & ~w30 above.
    state.w81 = state.w54 & state.w81;
    state.w111 = state.w111 & ~state.w30;
    state.w111 = state.w106 ^ state.w111;
    state.w106 = state.w54 & state.w30;
    state.w106 = state.w121 ^ state.w106;
    // w164 = w30 & ~w0 is used once unmasked, for w119, and then masked by w54.
    state.w164 = state.w30 & ~state.w0;
    state.w119 = state.w164 ^ state.w119;
    state.w164 = state.w54 & state.w164;
    state.w138 = state.w30 | state.w138;
    state.w138 = state.w141 ^ state.w138;
    state.w141 = state.w54 & state.w30;
    state.w141 = state.w0 ^ state.w141;
    state.w161 = state.w161 & ~state.w30;
    state.w161 = state.w92 ^ state.w161;
    state.w110 = state.w110 & ~state.w30;
    state.w110 = state.w66 ^ state.w110;
    // w66 = w0 ^ w30 feeds w92, w164 and w96. It is then replaced by w0 ^ (w54 & ~(w0 ^ w30)).
    state.w66 = state.w0 ^ state.w30;
    state.w92 = state.w54 & ~state.w66;
    state.w164 = state.w66 ^ state.w164;
    state.w96 = state.w66 ^ state.w96;
    state.w66 = state.w54 & ~state.w66;
    state.w66 = state.w0 ^ state.w66;
    state.w150 = state.w150 & ~state.w30;
    state.w150 = state.w83 ^ state.w150;
    // w40 receives w13 ^ (w33 & ~(w95 ^ w122 ^ w67 ^ (w9 & ~w1))), with every field read at its
    // incoming value. The four fields are then rewritten as products of the new w40 and w24, in
    // two identical pairs.
    state.w67 = state.w109 ^ state.w67;
    state.w122 = state.w67 ^ state.w122;
    state.w95 = state.w122 ^ state.w95;
    state.w95 = state.w33 & ~state.w95;
    state.w95 = state.w13 ^ state.w95;
    state.w40 = state.w95 ^ state.w40;
    state.w95 = state.w24 & ~state.w40;
    state.w13 = state.w24 & ~state.w40;
    state.w122 = state.w40 | state.w24;
    state.w67 = state.w40 | state.w24;
    // Worked identity: w1 ^ (w17 | w1) equals w17 & ~w1. With w1=1 it is 1^1=0, and with w1=0 it
    // is w17.
    state.w109 = state.w17 | state.w1;
    state.w109 = state.w1 ^ state.w109;
    state.w109 = state.w109 & state.w25;
    state.w109 = state.w156 ^ state.w109;
    // w12 receives w148 ^ (w33 & ~(w90 ^ w156 ^ (w25 & w17 & ~w1))). Here w148 includes the first
    // term of this method, and w33 still holds its incoming value.
    state.w90 = state.w109 ^ state.w90;
    state.w90 = state.w33 & ~state.w90;
    state.w90 = state.w148 ^ state.w90;
    state.w12 = state.w90 ^ state.w12;
    // w37 is updated from incoming words only. w2 is read here with its incoming value and is
    // itself updated much later, so those two updates cannot be swapped.
    state.w104 = state.w104 & ~state.w2;
    state.w104 = state.w139 ^ state.w104;
    state.w80 = state.w104 ^ state.w80;
    state.w80 = state.w56 | state.w80;
    state.w80 = state.w124 ^ state.w80;
    state.w37 = state.w80 ^ state.w37;
    // Each following pair masks an incoming word with the new w37, plain or inverted, XORs in
    // another incoming word and may gate the result by w61 or w130. Every incoming value is read
    // before its field is reused, which fixes the order within this block.
    state.w68 = state.w37 & state.w68;
    state.w68 = state.w18 ^ state.w68;
    state.w68 = state.w68 | state.w61;
    state.w18 = state.w37 & state.w75;
    state.w18 = state.w65 ^ state.w18;
    state.w18 = state.w130 | state.w18;
    state.w140 = state.w37 & state.w140;
    state.w140 = state.w94 ^ state.w140;
    state.w78 = state.w37 & ~state.w78;
    state.w78 = state.w128 ^ state.w78;
    state.w74 = state.w37 & state.w74;
    state.w74 = state.w76 ^ state.w74;
    state.w74 = state.w74 | state.w61;
    state.w76 = state.w37 & ~state.w118;
    state.w76 = state.w79 ^ state.w76;
    state.w18 = state.w76 ^ state.w18;
    // w75 still holds its incoming value, so this repeats the w37 & w75 product from above but
    // XORs it with w144 instead of w65.
    state.w75 = state.w37 & state.w75;
    state.w75 = state.w144 ^ state.w75;
    state.w75 = state.w130 | state.w75;
    state.w125 = state.w37 & state.w125;
    state.w125 = state.w71 ^ state.w125;
    state.w125 = state.w125 & ~state.w61;
    state.w84 = state.w37 & ~state.w84;
    state.w84 = state.w69 ^ state.w84;
    state.w68 = state.w84 ^ state.w68;
    // w16 absorbs w84 ^ w68, both built from w37. The block that follows derives products of w8,
    // w16, w32, w24 and w0 that feed w31, w27 and w41.
    state.w16 = state.w68 ^ state.w16;
    state.w68 = state.w32 & state.w16;
    state.w157 = state.w68 ^ state.w157;
    state.w157 = state.w24 | state.w157;
    state.w84 = state.w32 & ~state.w68;
    state.w84 = state.w8 & ~state.w84;
    state.w84 = state.w68 ^ state.w84;
    state.w69 = state.w8 & state.w68;
    state.w71 = state.w8 & state.w16;
    state.w144 = state.w71 & ~state.w24;
    state.w144 = state.w160 ^ state.w144;
    state.w71 = state.w24 | state.w71;
    state.w76 = state.w32 & ~state.w16;
    state.w76 = state.w76 ^ state.w8;
    state.w135 = state.w76 ^ state.w135;
    state.w135 = state.w135 & ~state.w0;
    state.w79 = state.w16 & ~state.w32;
    state.w128 = state.w8 & state.w79;
    state.w128 = state.w68 ^ state.w128;
    state.w128 = state.w24 | state.w128;
    state.w128 = state.w84 ^ state.w128;
    state.w154 = state.w79 ^ state.w154;
    state.w84 = state.w154 & ~state.w24;
    state.w84 = state.w70 ^ state.w84;
    state.w84 = state.w84 & ~state.w0;
    state.w84 = state.w144 ^ state.w84;
    state.w154 = state.w24 & ~state.w154;
    state.w154 = state.w70 ^ state.w154;
    state.w154 = state.w0 | state.w154;
    state.w144 = state.w79 & ~state.w0;
    state.w79 = state.w79 | state.w24;
    // With w68 = w16 | w32, w94 = w68 & ~w32 reduces to w16 & ~w32.
    state.w68 = state.w16 | state.w32;
    state.w94 = state.w68 ^ state.w8;
    state.w157 = state.w94 ^ state.w157;
    state.w94 = state.w68 & ~state.w32;
    state.w145 = state.w94 ^ state.w145;
    state.w65 = state.w145 | state.w24;
    state.w65 = state.w64 ^ state.w65;
    state.w65 = state.w65 & ~state.w0;
    state.w145 = state.w145 | state.w24;
    state.w145 = state.w76 ^ state.w145;
    state.w154 = state.w145 ^ state.w154;
    state.w145 = state.w8 & ~state.w68;
    state.w145 = state.w68 ^ state.w145;
    state.w145 = state.w24 & ~state.w145;
    state.w145 = state.w160 ^ state.w145;
    state.w144 = state.w145 ^ state.w144;
    // w145 = w16 ^ w32 is reused below by w160, w71, w147 and w69.
    state.w145 = state.w16 ^ state.w32;
    state.w160 = state.w8 & state.w145;
    state.w160 = state.w94 ^ state.w160;
    state.w79 = state.w160 ^ state.w79;
    state.w79 = state.w79 & ~state.w0;
    state.w79 = state.w128 ^ state.w79;
    state.w71 = state.w145 ^ state.w71;
    state.w135 = state.w71 ^ state.w135;
    state.w147 = state.w145 ^ state.w147;
    state.w147 = state.w0 | state.w147;
    state.w147 = state.w157 ^ state.w147;
    state.w69 = state.w145 ^ state.w69;
    state.w69 = state.w24 & state.w69;
    state.w69 = state.w70 ^ state.w69;
    state.w65 = state.w69 ^ state.w65;
    state.w115 = state.w37 & state.w115;
    state.w115 = state.w131 ^ state.w115;
    state.w75 = state.w115 ^ state.w75;
    state.w118 = state.w37 & ~state.w118;
    state.w118 = state.w133 ^ state.w118;
    state.w118 = state.w118 | state.w130;
    // w22 receives w78 ^ (~w61 & (w114 ^ (w37 & ~w107))), where w78 is the w37 product formed
    // above.
    state.w107 = state.w37 & ~state.w107;
    state.w107 = state.w114 ^ state.w107;
    state.w107 = state.w107 & ~state.w61;
    state.w107 = state.w78 ^ state.w107;
    state.w22 = state.w107 ^ state.w22;
    // Each of w29, w33, w51 and w55 absorbs a term x ^ (w22 & y), with y inverted in three of the
    // four, where x and y are w60/w30 products cached earlier. Code above this point read the old
    // w33 and w55, and code below reads the new ones.
    state.w111 = state.w22 & ~state.w111;
    state.w111 = state.w110 ^ state.w111;
    state.w29 = state.w111 ^ state.w29;
    state.w89 = state.w89 & state.w22;
    state.w89 = state.w150 ^ state.w89;
    state.w33 = state.w89 ^ state.w33;
    state.w132 = state.w22 & ~state.w132;
    state.w132 = state.w138 ^ state.w132;
    state.w51 = state.w132 ^ state.w51;
    state.w161 = state.w22 & ~state.w161;
    state.w161 = state.w155 ^ state.w161;
    state.w55 = state.w161 ^ state.w55;
    state.w117 = state.w37 & ~state.w117;
    state.w117 = state.w142 ^ state.w117;
    state.w118 = state.w117 ^ state.w118;
    // w62 absorbs w75 ^ (w59 & w118). The following block uses w62 and w38 to select among the
    // w0/w30/w54 products cached earlier.
    state.w117 = state.w59 & state.w118;
    state.w117 = state.w75 ^ state.w117;
    state.w62 = state.w117 ^ state.w62;
    state.w117 = state.w163 & ~state.w62;
    state.w117 = state.w66 ^ state.w117;
    state.w117 = state.w38 & ~state.w117;
    state.w66 = state.w120 & ~state.w62;
    state.w66 = state.w136 ^ state.w66;
    // w97 is still w0 | w30 here. After masking by ~w62 and further combination it is folded into
    // w11.
    state.w97 = state.w97 & ~state.w62;
    state.w97 = state.w91 ^ state.w97;
    state.w97 = state.w38 & ~state.w97;
    state.w87 = state.w87 & ~state.w62;
    state.w87 = state.w120 ^ state.w87;
    state.w91 = state.w62 & ~state.w119;
    state.w91 = state.w121 ^ state.w91;
    state.w151 = state.w151 & ~state.w62;
    state.w151 = state.w30 ^ state.w151;
    state.w97 = state.w151 ^ state.w97;
    state.w97 = state.w46 | state.w97;
    state.w151 = state.w120 & ~state.w62;
    state.w151 = state.w163 ^ state.w151;
    state.w151 = state.w38 & state.w151;
    state.w141 = state.w62 | state.w141;
    state.w141 = state.w77 ^ state.w141;
    state.w151 = state.w141 ^ state.w151;
    state.w97 = state.w151 ^ state.w97;
    state.w11 = state.w97 ^ state.w11;
    // w31 absorbs w154 ^ (w65 & ~w62), both taken from the w8/w16/w32/w24/w0 block.
    state.w65 = state.w65 & ~state.w62;
    state.w65 = state.w154 ^ state.w65;
    state.w31 = state.w65 ^ state.w31;
    // Caches the two-input combinations of the new w31 and w55: w65 = w31 | w55, w97 = w65 & ~w55
    // = w31 & ~w55, and w141 = w55 & ~(w55 & w31) = w55 & ~w31. w77 and w142 repeat w97 and w141
    // so that each copy can be changed separately.
    state.w65 = state.w31 | state.w55;
    state.w97 = state.w65 & ~state.w55;
    state.w151 = state.w55 & state.w31;
    state.w141 = state.w55 & ~state.w151;
    state.w77 = state.w31 & ~state.w55;
    state.w136 = state.w31 ^ state.w55;
    state.w142 = state.w55 & ~state.w31;
    state.w96 = state.w96 & ~state.w62;
    state.w96 = state.w108 ^ state.w96;
    state.w108 = state.w62 | state.w164;
    state.w108 = state.w126 ^ state.w108;
    state.w108 = state.w38 & ~state.w108;
    state.w108 = state.w87 ^ state.w108;
    state.w84 = state.w62 | state.w84;
    state.w84 = state.w135 ^ state.w84;
    state.w84 = state.w84 ^ state.w130;
    state.w135 = state.w62 & ~state.w0;
    state.w135 = state.w163 ^ state.w135;
    state.w135 = state.w38 & state.w135;
    state.w135 = state.w91 ^ state.w135;
    state.w135 = state.w46 | state.w135;
    state.w135 = state.w108 ^ state.w135;
    // w9 absorbs w108 ^ (w46 | t), where t is built from w62, w0, w163, w38 and w91.
    state.w9 = state.w135 ^ state.w9;
    state.w159 = state.w159 & ~state.w62;
    state.w159 = state.w81 ^ state.w159;
    state.w159 = state.w38 & ~state.w159;
    state.w159 = state.w66 ^ state.w159;
    state.w106 = state.w62 | state.w106;
    state.w106 = state.w119 ^ state.w106;
    state.w117 = state.w106 ^ state.w117;
    // w79 is the w8/w16-derived term computed above. w27 absorbs w154 ^ (w62 & ~w79) before w79 is
    // reused.
    state.w79 = state.w62 & ~state.w79;
    state.w79 = state.w154 ^ state.w79;
    state.w27 = state.w79 ^ state.w27;
    state.w79 = state.w0 & ~state.w62;
    state.w79 = state.w143 ^ state.w79;
    state.w79 = state.w38 & ~state.w79;
    // w41 absorbs w147 ^ (w144 & ~w62).
    state.w144 = state.w144 & ~state.w62;
    state.w144 = state.w147 ^ state.w144;
    state.w41 = state.w144 ^ state.w41;
    // Five fields (w144, w147, w154, w119 and w66) get w33 & w41, and w143 gets w33 & ~w41. Worked
    // identity for w106: (w33 & ~w41) ^ w41 equals w33 | w41, because where w41 is 1 it gives
    // 0^1=1 and where w41 is 0 it gives w33.
    state.w144 = state.w33 & state.w41;
    state.w147 = state.w33 & state.w41;
    state.w143 = state.w33 & ~state.w41;
    state.w154 = state.w33 & state.w41;
    state.w106 = state.w33 & ~state.w41;
    state.w106 = state.w41 ^ state.w106;
    state.w119 = state.w33 & state.w41;
    state.w66 = state.w33 & state.w41;
    // w61 absorbs w159 ^ (~w46 & (w79 ^ w120)). w79 is then reused for the new w61 XOR the new
    // w31, which is later masked by ~w23.
    state.w120 = state.w62 | state.w120;
    state.w120 = state.w92 ^ state.w120;
    state.w79 = state.w120 ^ state.w79;
    state.w79 = state.w79 & ~state.w46;
    state.w79 = state.w159 ^ state.w79;
    state.w61 = state.w79 ^ state.w61;
    state.w79 = state.w61 ^ state.w31;
    // w121 is rebuilt from w62, its previous value, w164, w38, w96, w46, w117 and w59. This new
    // value, not the earlier one, is the selector in the products with w43 near the end.
    state.w121 = state.w62 | state.w121;
    state.w121 = state.w164 ^ state.w121;
    state.w121 = state.w38 & ~state.w121;
    state.w121 = state.w96 ^ state.w121;
    state.w121 = state.w46 | state.w121;
    state.w121 = state.w117 ^ state.w121;
    state.w121 = state.w121 ^ state.w59;
    // w52 absorbs w75 ^ (w118 | w59), where w118 was built from w37 and the w117 product.
    state.w118 = state.w118 | state.w59;
    state.w118 = state.w75 ^ state.w118;
    state.w52 = state.w118 ^ state.w52;
    // Products of the new w52 with w28, w36, w44, w6 and w60 follow. Worked identity: w117 = w52 &
    // ~w75 with w75 = w52 & ~w28 reduces to w52 & w28.
    state.w118 = state.w28 | state.w52;
    state.w118 = state.w36 & ~state.w118;
    state.w118 = state.w52 ^ state.w118;
    state.w75 = state.w52 & ~state.w28;
    state.w117 = state.w52 & ~state.w75;
    state.w96 = state.w44 | state.w117;
    state.w164 = state.w36 & state.w75;
    state.w164 = state.w75 ^ state.w164;
    state.w152 = state.w75 ^ state.w152;
    state.w152 = state.w152 & ~state.w44;
    state.w152 = state.w123 ^ state.w152;
    state.w152 = state.w6 & state.w152;
    state.w159 = state.w36 & state.w75;
    state.w129 = state.w75 ^ state.w129;
    state.w152 = state.w129 ^ state.w152;
    state.w152 = state.w152 & ~state.w60;
    state.w129 = state.w36 & ~state.w52;
    state.w102 = state.w52 ^ state.w102;
    state.w102 = state.w102 & ~state.w44;
    state.w102 = state.w52 ^ state.w102;
    state.w102 = state.w6 & state.w102;
    state.w102 = state.w118 ^ state.w102;
    state.w102 = state.w60 | state.w102;
    state.w118 = state.w52 & ~state.w44;
    state.w118 = state.w164 ^ state.w118;
    state.w118 = state.w6 & state.w118;
    state.w118 = state.w112 ^ state.w118;
    state.w118 = state.w60 | state.w118;
    state.w112 = state.w28 & ~state.w52;
    state.w120 = state.w36 & ~state.w112;
    state.w120 = state.w52 ^ state.w120;
    state.w120 = state.w44 | state.w120;
    state.w120 = state.w159 ^ state.w120;
    state.w120 = state.w6 & state.w120;
    state.w159 = state.w36 & ~state.w112;
    state.w159 = state.w159 & ~state.w44;
    state.w92 = state.w112 & ~state.w44;
    state.w112 = state.w36 & state.w112;
    state.w112 = state.w28 ^ state.w112;
    state.w112 = state.w112 & state.w44;
    state.w112 = state.w6 & ~state.w112;
    state.w81 = state.w28 & state.w52;
    state.w135 = state.w36 & state.w81;
    state.w135 = state.w52 ^ state.w135;
    state.w135 = state.w135 & ~state.w44;
    state.w135 = state.w164 ^ state.w135;
    state.w135 = state.w6 & ~state.w135;
    state.w81 = state.w81 ^ state.w36;
    state.w81 = state.w81 & state.w44;
    state.w81 = state.w123 ^ state.w81;
    state.w81 = state.w6 & state.w81;
    state.w123 = state.w28 ^ state.w52;
    state.w164 = state.w36 & ~state.w123;
    state.w164 = state.w117 ^ state.w164;
    state.w96 = state.w164 ^ state.w96;
    state.w81 = state.w96 ^ state.w81;
    state.w96 = state.w123 ^ state.w36;
    state.w164 = state.w96 ^ state.w44;
    state.w112 = state.w164 ^ state.w112;
    state.w102 = state.w112 ^ state.w102;
    // w3 absorbs the chain collected in w102. w106, which is w33 | w41, is then masked by ~w3, and
    // w102 is reused for w3 & w33.
    state.w3 = state.w102 ^ state.w3;
    state.w106 = state.w106 & ~state.w3;
    state.w102 = state.w3 & state.w33;
    state.w129 = state.w123 ^ state.w129;
    state.w159 = state.w129 ^ state.w159;
    state.w135 = state.w159 ^ state.w135;
    state.w118 = state.w135 ^ state.w118;
    // w5 absorbs the chain in w118, and the combinations of w5 and w51 are cached. w159 and w129
    // both equal w5 & ~w51, w112 = w5 & w51, and w164 = w51 & ~w112 = w51 & ~w5.
    state.w5 = state.w118 ^ state.w5;
    state.w118 = state.w5 ^ state.w51;
    state.w135 = state.w5 | state.w51;
    state.w159 = state.w135 & ~state.w51;
    state.w129 = state.w5 & ~state.w51;
    state.w112 = state.w51 & state.w5;
    state.w164 = state.w51 & ~state.w112;
    state.w117 = state.w36 & state.w123;
    state.w117 = state.w75 ^ state.w117;
    state.w92 = state.w117 ^ state.w92;
    state.w117 = state.w6 & state.w92;
    state.w117 = state.w92 ^ state.w117;
    state.w117 = state.w60 | state.w117;
    state.w117 = state.w81 ^ state.w117;
    // w23 absorbs w81 ^ (w60 | t). The new w23 immediately masks w79, which holds w61 ^ w31.
    state.w23 = state.w117 ^ state.w23;
    state.w79 = state.w79 & ~state.w23;
    state.w117 = state.w36 & ~state.w123;
    state.w117 = state.w123 ^ state.w117;
    state.w117 = state.w44 | state.w117;
    state.w117 = state.w96 ^ state.w117;
    state.w120 = state.w117 ^ state.w120;
    state.w152 = state.w120 ^ state.w152;
    // w17 absorbs w120 ^ w152, where w152 was gated by ~w60. Earlier reads of w17 all used its
    // incoming value.
    state.w17 = state.w152 ^ state.w17;
    state.w127 = state.w37 & ~state.w127;
    state.w127 = state.w82 ^ state.w127;
    state.w125 = state.w127 ^ state.w125;
    // w4 absorbs w125 ^ w82 ^ (w37 & ~w127). The long block that follows forms products of w4 with
    // w26, w42, w58 and w12.
    state.w4 = state.w125 ^ state.w4;
    state.w149 = state.w4 | state.w149;
    state.w149 = state.w153 ^ state.w149;
    state.w149 = state.w12 & ~state.w149;
    // w153 = w26 & w4, so w125 = w4 & ~w153 reduces to w4 & ~w26. The w73 and w99 read below are
    // the w26/w42 terms cached right after w26 was updated.
    state.w153 = state.w26 & state.w4;
    state.w125 = state.w4 & ~state.w153;
    state.w127 = state.w42 | state.w125;
    state.w127 = state.w153 ^ state.w127;
    state.w82 = state.w58 | state.w127;
    state.w152 = state.w58 | state.w125;
    state.w73 = state.w125 ^ state.w73;
    state.w125 = state.w125 ^ state.w42;
    // w42 | w153 is computed three times because the first two results are modified in place right
    // after.
    state.w120 = state.w42 | state.w153;
    state.w120 = state.w4 ^ state.w120;
    state.w99 = state.w153 ^ state.w99;
    state.w99 = state.w58 | state.w99;
    state.w99 = state.w120 ^ state.w99;
    state.w120 = state.w42 | state.w153;
    state.w120 = state.w153 ^ state.w120;
    state.w120 = state.w58 | state.w120;
    state.w117 = state.w42 | state.w153;
    // From here, several fields (w101, w158, w137, w116, w103, w146, w134, w98, w100 and w162) are
    // read with their incoming values. Each read comes before the statement that reuses that
    // field.
    state.w96 = state.w101 & state.w4;
    state.w96 = state.w158 ^ state.w96;
    state.w96 = state.w12 & ~state.w96;
    state.w123 = state.w4 & ~state.w42;
    state.w81 = state.w58 | state.w123;
    state.w81 = state.w125 ^ state.w81;
    state.w101 = state.w101 & ~state.w4;
    state.w101 = state.w137 ^ state.w101;
    state.w149 = state.w101 ^ state.w149;
    state.w158 = state.w4 | state.w158;
    state.w158 = state.w116 ^ state.w158;
    state.w116 = state.w26 & ~state.w4;
    state.w103 = state.w4 | state.w103;
    state.w103 = state.w146 ^ state.w103;
    state.w96 = state.w103 ^ state.w96;
    state.w134 = state.w134 & state.w4;
    state.w134 = state.w137 ^ state.w134;
    // w137 = w26 ^ w4 replaces the incoming value after its two reads above.
    state.w137 = state.w26 ^ state.w4;
    state.w117 = state.w137 ^ state.w117;
    state.w117 = state.w117 & ~state.w58;
    state.w103 = state.w137 & ~state.w42;
    state.w101 = state.w42 | state.w137;
    state.w101 = state.w116 ^ state.w101;
    state.w72 = state.w101 ^ state.w72;
    state.w101 = state.w137 & ~state.w42;
    state.w101 = state.w26 ^ state.w101;
    state.w98 = state.w98 & ~state.w4;
    state.w98 = state.w146 ^ state.w98;
    state.w98 = state.w12 & state.w98;
    state.w98 = state.w158 ^ state.w98;
    // w63 and w53 absorb complementary selections of the same w98 chain: w63 gets w149 ^ (w58 &
    // ~w98), and w53 gets w149 ^ (w98 & ~w58). Reads of w63 above see its old value, and reads
    // below see this new one.
    state.w158 = state.w58 & ~state.w98;
    state.w158 = state.w149 ^ state.w158;
    state.w63 = state.w158 ^ state.w63;
    state.w98 = state.w98 & ~state.w58;
    state.w98 = state.w149 ^ state.w98;
    state.w53 = state.w98 ^ state.w53;
    // w98, w149 and w158 all start as w53 | w29. w158 then becomes w29 ^ (w53 | w29), which equals
    // w53 & ~w29.
    state.w98 = state.w53 | state.w29;
    state.w149 = state.w53 | state.w29;
    state.w158 = state.w53 | state.w29;
    state.w158 = state.w29 ^ state.w158;
    state.w146 = state.w29 ^ state.w53;
    state.w100 = state.w100 & ~state.w4;
    state.w100 = state.w162 ^ state.w100;
    state.w100 = state.w12 & state.w100;
    state.w100 = state.w134 ^ state.w100;
    // w35 absorbs w96 ^ (w58 | w100). Further down, w49 absorbs w96 ^ (w58 & w100) from the same
    // w96 and w100.
    state.w134 = state.w58 | state.w100;
    state.w134 = state.w96 ^ state.w134;
    state.w35 = state.w134 ^ state.w35;
    // Combines the new w35 and w3: w162 = w3 & ~(w3 & ~w35) = w3 & w35, and w92 = w3 | (w35 & ~w3)
    // = w3 | w35. w87 and w126 both equal w11 & ~(w35 | w3).
    state.w134 = state.w3 & ~state.w35;
    state.w162 = state.w3 & ~state.w134;
    state.w116 = state.w35 & state.w3;
    state.w125 = state.w35 & ~state.w3;
    state.w92 = state.w3 | state.w125;
    state.w75 = state.w125 & state.w11;
    state.w108 = state.w125 & state.w11;
    state.w91 = state.w35 ^ state.w3;
    state.w163 = state.w35 | state.w3;
    state.w87 = state.w11 & ~state.w163;
    state.w126 = state.w11 & ~state.w163;
    state.w161 = state.w163 & state.w11;
    state.w100 = state.w100 & state.w58;
    state.w100 = state.w96 ^ state.w100;
    state.w49 = state.w100 ^ state.w49;
    state.w100 = state.w4 & ~state.w42;
    state.w100 = state.w137 ^ state.w100;
    state.w120 = state.w100 ^ state.w120;
    // w100 = w4 & ~w26 feeds w96, w155 and a masked copy of itself before it is replaced.
    state.w100 = state.w4 & ~state.w26;
    state.w96 = state.w100 & ~state.w42;
    state.w96 = state.w153 ^ state.w96;
    state.w155 = state.w100 & ~state.w42;
    state.w155 = state.w100 ^ state.w155;
    state.w117 = state.w155 ^ state.w117;
    state.w100 = state.w100 & ~state.w42;
    state.w100 = state.w137 ^ state.w100;
    state.w82 = state.w100 ^ state.w82;
    state.w100 = state.w4 & ~state.w42;
    state.w100 = state.w153 ^ state.w100;
    state.w100 = state.w100 & ~state.w58;
    // w153 is reused for w4 | w26, so w132 = w153 & ~w4 reduces to w26 & ~w4.
    state.w153 = state.w4 | state.w26;
    state.w100 = state.w153 ^ state.w100;
    state.w137 = state.w153 & ~state.w42;
    state.w137 = state.w153 ^ state.w137;
    state.w137 = state.w58 & state.w137;
    state.w137 = state.w123 ^ state.w137;
    state.w123 = state.w42 | state.w153;
    state.w123 = state.w153 ^ state.w123;
    state.w155 = state.w58 | state.w123;
    state.w155 = state.w127 ^ state.w155;
    state.w152 = state.w123 ^ state.w152;
    state.w127 = state.w123 & state.w58;
    state.w132 = state.w153 & ~state.w4;
    state.w85 = state.w132 ^ state.w85;
    state.w127 = state.w132 ^ state.w127;
    state.w132 = state.w58 | state.w132;
    state.w132 = state.w123 ^ state.w132;
    state.w103 = state.w153 ^ state.w103;
    state.w103 = state.w58 | state.w103;
    state.w103 = state.w73 ^ state.w103;
    // w2 absorbs w74 ^ w88 ^ (w37 & ~w93). The earlier read of w2 for w37 used its incoming value.
    state.w93 = state.w37 & ~state.w93;
    state.w93 = state.w88 ^ state.w93;
    state.w74 = state.w93 ^ state.w74;
    state.w2 = state.w74 ^ state.w2;
    // Worked identity: w2 ^ (w26 & ~w2) equals w2 | w26. Where w2 is 1 it is 1^0=1, and where w2
    // is 0 it is w26.
    state.w74 = state.w26 & ~state.w2;
    state.w74 = state.w2 ^ state.w74;
    state.w93 = state.w2 & ~state.w40;
    state.w88 = state.w2 ^ state.w40;
    // Products of the new w2 with w24, w40, w32 and w10 follow. With w138 = w24 & w2, w150 = w2 &
    // ~w138 reduces to w2 & ~w24.
    state.w73 = state.w2 & ~state.w24;
    state.w153 = state.w73 & ~state.w40;
    state.w122 = state.w73 ^ state.w122;
    state.w122 = state.w32 & ~state.w122;
    state.w73 = state.w2 & ~state.w10;
    state.w123 = state.w40 | state.w2;
    state.w138 = state.w24 & state.w2;
    state.w89 = state.w138 & ~state.w40;
    state.w153 = state.w138 ^ state.w153;
    state.w153 = state.w32 | state.w153;
    state.w123 = state.w138 ^ state.w123;
    state.w123 = state.w123 ^ state.w32;
    state.w150 = state.w2 & ~state.w138;
    state.w111 = state.w40 | state.w150;
    state.w110 = state.w111 & ~state.w32;
    state.w111 = state.w111 | state.w32;
    state.w93 = state.w150 ^ state.w93;
    state.w107 = state.w138 & ~state.w32;
    state.w78 = state.w2 & ~state.w32;
    state.w114 = state.w24 & ~state.w2;
    state.w115 = state.w114 & ~state.w40;
    state.w131 = state.w114 & ~state.w40;
    state.w131 = state.w2 ^ state.w131;
    state.w131 = state.w32 & state.w131;
    state.w131 = state.w150 ^ state.w131;
    state.w95 = state.w114 ^ state.w95;
    state.w95 = state.w95 & ~state.w32;
    state.w114 = state.w24 | state.w2;
    state.w115 = state.w114 ^ state.w115;
    state.w78 = state.w115 ^ state.w78;
    state.w115 = state.w40 | state.w114;
    state.w115 = state.w138 ^ state.w115;
    state.w115 = state.w115 | state.w32;
    state.w115 = state.w114 ^ state.w115;
    state.w114 = state.w40 | state.w114;
    state.w122 = state.w114 ^ state.w122;
    state.w107 = state.w114 ^ state.w107;
    state.w114 = state.w114 | state.w32;
    state.w138 = state.w2 & ~state.w40;
    state.w69 = state.w138 & ~state.w32;
    state.w69 = state.w88 ^ state.w69;
    state.w88 = state.w24 ^ state.w2;
    state.w70 = state.w40 | state.w88;
    state.w70 = state.w70 | state.w32;
    state.w145 = state.w40 | state.w88;
    state.w145 = state.w2 ^ state.w145;
    state.w70 = state.w145 ^ state.w70;
    state.w13 = state.w88 ^ state.w13;
    state.w114 = state.w13 ^ state.w114;
    state.w13 = state.w88 & ~state.w40;
    state.w13 = state.w32 & state.w13;
    state.w13 = state.w138 ^ state.w13;
    state.w67 = state.w88 ^ state.w67;
    state.w95 = state.w67 ^ state.w95;
    state.w89 = state.w88 ^ state.w89;
    state.w153 = state.w89 ^ state.w153;
    state.w88 = state.w88 ^ state.w40;
    state.w110 = state.w88 ^ state.w110;
    // The incoming w130, already used as a gate above, is read one last time and replaced. w34
    // then absorbs w18 ^ (w59 & w130), using the new w130.
    state.w113 = state.w113 & ~state.w37;
    state.w113 = state.w133 ^ state.w113;
    state.w130 = state.w113 & ~state.w130;
    state.w130 = state.w140 ^ state.w130;
    state.w140 = state.w59 & state.w130;
    state.w140 = state.w18 ^ state.w140;
    state.w34 = state.w140 ^ state.w34;
    state.w103 = state.w34 | state.w103;
    state.w103 = state.w85 ^ state.w103;
    state.w132 = state.w132 & ~state.w34;
    state.w132 = state.w127 ^ state.w132;
    state.w132 = state.w50 & ~state.w132;
    state.w127 = state.w26 & state.w34;
    state.w85 = state.w127 & ~state.w10;
    // With w140 = w34 | w2, w133 = w140 & ~w2 reduces to w34 & ~w2. w88, w89 and the next w133 all
    // equal w26 & ~(w34 & ~w2).
    state.w140 = state.w34 | state.w2;
    state.w113 = state.w140 | state.w10;
    state.w133 = state.w140 & ~state.w2;
    state.w88 = state.w26 & ~state.w133;
    state.w89 = state.w26 & ~state.w133;
    state.w133 = state.w26 & ~state.w133;
    state.w133 = state.w2 ^ state.w133;
    state.w133 = state.w133 & ~state.w10;
    state.w67 = state.w26 & ~state.w140;
    state.w67 = state.w10 | state.w67;
    state.w138 = state.w2 & state.w34;
    state.w89 = state.w138 ^ state.w89;
    state.w145 = state.w89 & ~state.w10;
    state.w157 = state.w2 & ~state.w138;
    state.w71 = state.w26 & state.w138;
    state.w71 = state.w138 ^ state.w71;
    state.w113 = state.w71 ^ state.w113;
    state.w152 = state.w152 & ~state.w34;
    state.w152 = state.w81 ^ state.w152;
    state.w152 = state.w50 & ~state.w152;
    state.w152 = state.w103 ^ state.w152;
    // w47 absorbs w103 ^ (w50 & ~w152). w152 is then reused for w47 & w65, with w65 still w31 |
    // w55.
    state.w47 = state.w152 ^ state.w47;
    state.w152 = state.w47 & state.w65;
    state.w101 = state.w101 & ~state.w34;
    state.w101 = state.w137 ^ state.w101;
    state.w101 = state.w50 & ~state.w101;
    state.w137 = state.w34 & ~state.w2;
    state.w103 = state.w26 & state.w137;
    state.w103 = state.w138 ^ state.w103;
    state.w85 = state.w103 ^ state.w85;
    state.w85 = state.w86 & state.w85;
    state.w85 = state.w113 ^ state.w85;
    state.w85 = state.w85 & ~state.w105;
    state.w103 = state.w86 & state.w103;
    state.w113 = state.w26 & state.w137;
    state.w113 = state.w140 ^ state.w113;
    state.w113 = state.w113 | state.w10;
    state.w113 = state.w74 ^ state.w113;
    state.w113 = state.w86 & ~state.w113;
    state.w96 = state.w34 | state.w96;
    state.w96 = state.w120 ^ state.w96;
    state.w101 = state.w96 ^ state.w101;
    // w21 absorbs w96 ^ (w50 & ~w101). After that, w96 and w101 both equal w29 & ~(w5 ^ w21), and
    // w120 = w5 ^ (w21 & ~w5) equals w5 | w21.
    state.w21 = state.w101 ^ state.w21;
    state.w101 = state.w5 ^ state.w21;
    state.w96 = state.w29 & ~state.w101;
    state.w101 = state.w29 & ~state.w101;
    state.w120 = state.w21 & ~state.w5;
    state.w120 = state.w5 ^ state.w120;
    state.w74 = state.w26 & ~state.w34;
    state.w74 = state.w138 ^ state.w74;
    state.w145 = state.w74 ^ state.w145;
    state.w145 = state.w86 & ~state.w145;
    state.w74 = state.w26 & ~state.w34;
    state.w74 = state.w2 ^ state.w74;
    state.w74 = state.w74 & ~state.w10;
    state.w74 = state.w89 ^ state.w74;
    state.w74 = state.w86 & state.w74;
    state.w89 = state.w2 & ~state.w34;
    state.w138 = state.w26 & state.w89;
    state.w138 = state.w34 ^ state.w138;
    state.w138 = state.w138 | state.w10;
    state.w140 = state.w89 ^ state.w26;
    state.w81 = state.w10 & state.w140;
    state.w81 = state.w127 ^ state.w81;
    state.w81 = state.w86 & state.w81;
    state.w127 = state.w140 & ~state.w10;
    state.w73 = state.w140 ^ state.w73;
    state.w74 = state.w73 ^ state.w74;
    state.w74 = state.w74 & ~state.w105;
    state.w89 = state.w26 & state.w89;
    state.w138 = state.w89 ^ state.w138;
    state.w138 = state.w86 & state.w138;
    state.w89 = state.w34 ^ state.w2;
    state.w73 = state.w26 & ~state.w89;
    state.w73 = state.w137 ^ state.w73;
    state.w73 = state.w10 & state.w73;
    state.w73 = state.w71 ^ state.w73;
    state.w73 = state.w86 & ~state.w73;
    state.w127 = state.w89 ^ state.w127;
    state.w81 = state.w127 ^ state.w81;
    state.w81 = state.w81 | state.w105;
    state.w127 = state.w89 ^ state.w10;
    state.w145 = state.w127 ^ state.w145;
    state.w74 = state.w145 ^ state.w74;
    // w39 absorbs the chain in w74. The block that follows combines the new w39 with w31, w47,
    // w61, w63 and the w31/w55 products cached earlier.
    state.w39 = state.w74 ^ state.w39;
    state.w74 = state.w39 | state.w31;
    state.w74 = state.w74 & ~state.w47;
    state.w145 = state.w31 & ~state.w39;
    state.w152 = state.w145 ^ state.w152;
    state.w152 = state.w63 & ~state.w152;
    state.w145 = state.w39 | state.w31;
    state.w145 = state.w65 ^ state.w145;
    state.w127 = state.w145 & state.w47;
    state.w145 = state.w145 & state.w47;
    state.w71 = state.w39 | state.w31;
    state.w71 = state.w151 ^ state.w71;
    state.w137 = state.w47 & ~state.w71;
    state.w136 = state.w39 | state.w136;
    state.w136 = state.w31 ^ state.w136;
    // Worked identity: w61 ^ (w61 & ~w39) equals w61 & w39.
    state.w128 = state.w61 & ~state.w39;
    state.w128 = state.w61 ^ state.w128;
    state.w160 = state.w128 & ~state.w31;
    state.w94 = state.w128 & ~state.w23;
    state.w68 = state.w65 & ~state.w39;
    state.w68 = state.w97 ^ state.w68;
    state.w145 = state.w68 ^ state.w145;
    state.w145 = state.w63 & ~state.w145;
    // w61 ^ (w39 | w61) equals w39 & ~w61. w76 and w68 both receive this value masked by w31.
    state.w68 = state.w39 | state.w61;
    state.w68 = state.w61 ^ state.w68;
    state.w76 = state.w68 & state.w31;
    state.w68 = state.w68 & state.w31;
    state.w64 = state.w39 | state.w141;
    state.w80 = state.w47 | state.w64;
    state.w80 = state.w71 ^ state.w80;
    state.w152 = state.w80 ^ state.w152;
    state.w127 = state.w64 ^ state.w127;
    state.w127 = state.w63 & ~state.w127;
    state.w141 = state.w39 | state.w141;
    state.w141 = state.w65 ^ state.w141;
    state.w137 = state.w141 ^ state.w137;
    state.w64 = state.w31 & ~state.w39;
    state.w64 = state.w142 ^ state.w64;
    state.w64 = state.w64 & ~state.w47;
    state.w64 = state.w141 ^ state.w64;
    state.w64 = state.w63 & state.w64;
    state.w80 = state.w77 & ~state.w39;
    state.w80 = state.w55 ^ state.w80;
    state.w74 = state.w80 ^ state.w74;
    state.w145 = state.w74 ^ state.w145;
    state.w74 = state.w77 & ~state.w39;
    state.w71 = state.w39 | state.w61;
    state.w71 = state.w31 & ~state.w71;
    state.w71 = state.w23 | state.w71;
    state.w124 = state.w39 | state.w65;
    state.w56 = state.w39 | state.w97;
    state.w56 = state.w151 ^ state.w56;
    state.w56 = state.w47 & ~state.w56;
    state.w56 = state.w124 ^ state.w56;
    state.w64 = state.w56 ^ state.w64;
    // w65 is reused for w65 ^ w39 only after every plain use of its w31 | w55 value above.
    state.w65 = state.w65 ^ state.w39;
    state.w65 = state.w65 & state.w47;
    // w97 ^ (w39 | w97) equals w39 & ~w97.
    state.w56 = state.w39 | state.w97;
    state.w56 = state.w97 ^ state.w56;
    state.w65 = state.w56 ^ state.w65;
    state.w65 = state.w63 & state.w65;
    state.w124 = state.w56 & ~state.w47;
    state.w124 = state.w141 ^ state.w124;
    state.w127 = state.w124 ^ state.w127;
    state.w77 = state.w77 & ~state.w39;
    state.w77 = state.w151 ^ state.w77;
    state.w151 = state.w47 & ~state.w77;
    state.w151 = state.w136 ^ state.w151;
    state.w136 = state.w39 | state.w55;
    state.w136 = state.w47 & ~state.w136;
    state.w136 = state.w80 ^ state.w136;
    state.w65 = state.w136 ^ state.w65;
    state.w136 = state.w39 | state.w61;
    state.w80 = state.w47 & ~state.w39;
    state.w80 = state.w74 ^ state.w80;
    state.w80 = state.w63 & ~state.w80;
    state.w80 = state.w151 ^ state.w80;
    state.w151 = state.w61 ^ state.w39;
    state.w160 = state.w151 ^ state.w160;
    state.w160 = state.w23 | state.w160;
    state.w97 = state.w97 ^ state.w39;
    state.w97 = state.w97 & state.w47;
    state.w97 = state.w56 ^ state.w97;
    state.w97 = state.w63 & ~state.w97;
    state.w97 = state.w137 ^ state.w97;
    state.w137 = state.w142 ^ state.w39;
    state.w137 = state.w47 & ~state.w137;
    state.w137 = state.w77 ^ state.w137;
    state.w137 = state.w63 & state.w137;
    state.w142 = state.w142 & ~state.w39;
    state.w142 = state.w31 ^ state.w142;
    state.w142 = state.w47 & ~state.w142;
    state.w137 = state.w142 ^ state.w137;
    state.w142 = state.w61 & ~state.w39;
    state.w142 = state.w31 | state.w142;
    state.w142 = state.w151 ^ state.w142;
    state.w142 = state.w23 | state.w142;
    // w43 absorbs the chain built through w67, w138 and w81. The following block selects among the
    // w5/w51 products using w43, w121, w35 and w27.
    state.w88 = state.w89 ^ state.w88;
    state.w67 = state.w88 ^ state.w67;
    state.w113 = state.w67 ^ state.w113;
    state.w67 = state.w10 & state.w89;
    state.w67 = state.w140 ^ state.w67;
    state.w138 = state.w67 ^ state.w138;
    state.w81 = state.w138 ^ state.w81;
    state.w43 = state.w81 ^ state.w43;
    state.w81 = state.w135 & ~state.w43;
    state.w138 = state.w135 & ~state.w43;
    state.w138 = state.w159 ^ state.w138;
    state.w67 = state.w121 & state.w138;
    state.w140 = state.w112 & ~state.w43;
    state.w140 = state.w121 & state.w140;
    state.w88 = state.w129 & ~state.w43;
    state.w88 = state.w164 ^ state.w88;
    state.w88 = state.w35 & ~state.w88;
    state.w77 = state.w43 | state.w5;
    state.w77 = state.w51 ^ state.w77;
    state.w77 = state.w121 & state.w77;
    state.w56 = state.w5 & ~state.w43;
    state.w56 = state.w51 ^ state.w56;
    state.w74 = state.w5 & ~state.w43;
    state.w74 = state.w135 ^ state.w74;
    state.w74 = state.w121 & state.w74;
    state.w124 = state.w5 & ~state.w43;
    state.w124 = state.w159 ^ state.w124;
    state.w74 = state.w124 ^ state.w74;
    state.w74 = state.w35 & ~state.w74;
    state.w124 = state.w43 | state.w112;
    state.w141 = state.w121 & ~state.w124;
    state.w104 = state.w129 ^ state.w43;
    state.w140 = state.w104 ^ state.w140;
    state.w104 = state.w135 & ~state.w43;
    state.w104 = state.w5 ^ state.w104;
    state.w104 = state.w104 | state.w121;
    state.w104 = state.w56 ^ state.w104;
    state.w139 = state.w118 ^ state.w43;
    state.w139 = state.w121 & state.w139;
    state.w139 = state.w81 ^ state.w139;
    state.w139 = state.w35 & ~state.w139;
    state.w139 = state.w104 ^ state.w139;
    state.w104 = state.w43 | state.w118;
    state.w104 = state.w121 & state.w104;
    state.w104 = state.w138 ^ state.w104;
    state.w88 = state.w104 ^ state.w88;
    state.w104 = state.w5 & ~state.w43;
    state.w104 = state.w118 ^ state.w104;
    state.w104 = state.w121 & ~state.w104;
    state.w129 = state.w129 & ~state.w43;
    state.w129 = state.w135 ^ state.w129;
    state.w135 = state.w43 | state.w5;
    state.w135 = state.w112 ^ state.w135;
    state.w135 = state.w135 | state.w121;
    state.w135 = state.w124 ^ state.w135;
    state.w135 = state.w35 & state.w135;
    state.w135 = state.w140 ^ state.w135;
    state.w135 = state.w27 & ~state.w135;
    state.w159 = state.w43 | state.w159;
    state.w159 = state.w112 ^ state.w159;
    state.w67 = state.w159 ^ state.w67;
    state.w159 = state.w164 ^ state.w43;
    state.w140 = state.w121 & state.w159;
    state.w140 = state.w56 ^ state.w140;
    state.w56 = state.w159 ^ state.w121;
    state.w74 = state.w56 ^ state.w74;
    state.w135 = state.w74 ^ state.w135;
    state.w135 = state.w135 ^ state.w86;
    state.w159 = state.w121 & ~state.w159;
    state.w159 = state.w129 ^ state.w159;
    state.w159 = state.w35 & state.w159;
    state.w159 = state.w164 ^ state.w159;
    state.w159 = state.w27 & ~state.w159;
    state.w164 = state.w5 & ~state.w43;
    state.w164 = state.w5 ^ state.w164;
    state.w104 = state.w164 ^ state.w104;
    state.w104 = state.w35 & ~state.w104;
    state.w104 = state.w67 ^ state.w104;
    state.w159 = state.w104 ^ state.w159;
    // w46 absorbs the w159 chain. Earlier code used w46 as a mask with its old value.
    state.w46 = state.w159 ^ state.w46;
    state.w159 = state.w43 | state.w51;
    state.w159 = state.w112 ^ state.w159;
    state.w77 = state.w159 ^ state.w77;
    state.w77 = state.w35 & ~state.w77;
    state.w77 = state.w140 ^ state.w77;
    state.w77 = state.w77 & state.w27;
    state.w77 = state.w139 ^ state.w77;
    // w6 absorbs w139 ^ (w27 & t). Earlier products with w6 used its old value, so this update
    // must stay after them.
    state.w6 = state.w77 ^ state.w6;
    state.w77 = state.w43 | state.w5;
    state.w141 = state.w77 ^ state.w141;
    state.w118 = state.w118 & ~state.w43;
    state.w118 = state.w35 & state.w118;
    state.w118 = state.w141 ^ state.w118;
    state.w118 = state.w27 & state.w118;
    state.w118 = state.w88 ^ state.w118;
    // w20 absorbs w88 ^ (w27 & t), where t combines w141, w35 and w118 & ~w43.
    state.w20 = state.w118 ^ state.w20;
    state.w89 = state.w26 & state.w89;
    state.w89 = state.w157 ^ state.w89;
    state.w103 = state.w89 ^ state.w103;
    state.w103 = state.w105 | state.w103;
    state.w103 = state.w113 ^ state.w103;
    // w45 absorbs w113 ^ (w105 | (w103 ^ w157 ^ (w26 & w89))), where w89 = w34 ^ w2.
    state.w45 = state.w103 ^ state.w45;
    // The last products of w45, w29 and w53 stay in the state words when the method returns. w113
    // = w29 ^ (w53 | w45 | w29) equals (w53 | w45) & ~w29, w89 = w45 ^ (w53 | w45) equals w53 &
    // ~w45, and w157 = w45 & ~w53.
    state.w103 = state.w45 | state.w29;
    state.w113 = state.w53 | state.w103;
    state.w113 = state.w29 ^ state.w113;
    state.w89 = state.w53 | state.w45;
    state.w89 = state.w45 ^ state.w89;
    state.w157 = state.w45 & ~state.w53;
  }
}
