package com.welnefen.ultimate_unicorn.mobs;

/**
 * Bit layout of the horse genes. The first six live in the first DNA word, the rest in the second.
 * Each gene holds two alleles of size bits: the first at offset, the second at offset2 = offset + size.
 * This enum must not refer to EntityMagicalHorse, whose static fields are built from it.
 */
public enum GeneEnum {
    // first DNA word: the five presence genes fill the 4-bit groups at 0-16, the hide lies above
    WINGS(0, 2),
    HORN(4, 2),
    AURA(8, 2),
    BODY_SIZE(12, 2),
    HOOF_EFFECT(16, 2),
    HIDE(20, 4),
    // second DNA word
    WATER_BREATHING(0, 2),
    BACK_FIN(4, 2),
    LONG_TAIL(8, 2),
    ANTLERS(12, 2),
    /**
     * These 8 bits cover 16 to 23, just below MAGIC_POWERS at 24.
     */
    ALT_BODY_TYPE(16, 4),
    MAGIC_POWERS(24, 4);

    public final int offset;
    public final int offset2;
    public final int size;
    /** Covers both alleles, e.g. 0xF for WINGS and 0xFF << 20 for HIDE. */
    public final int mask;
    public final int oppMask;

    GeneEnum(int offset, int size) {
        this.offset = offset;
        this.size = size;
        this.offset2 = offset + size;
        // For HIDE (20, 4), this is 0xFF << 20 and offset2 is 24. For MAGIC_POWERS (24, 4) the
        // mask fills the top byte, so no gene can sit higher in the second word.
        this.mask = ((1 << (2 * size)) - 1) << offset;
        // The complement of mask keeps every other gene when this one is replaced.
        this.oppMask = ~this.mask;
    }
}
