// Plain stand-in for Minecraft's AttributeModifier (host), written from the mod's calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/** Operation 0 adds to the base, 1 adds base-sum × amount, 2 multiplies by (1 + amount). */
public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final int operation;

    public AttributeModifier(String name, double amount, int operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    /**
     * The name is dropped here; Minecraft stores it and rejects an empty name.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        if (operation < 0 || operation > 2) throw new IllegalArgumentException("Invalid operation " + operation);
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    /* getID */ public UUID func_111167_a() { return id; }
    /* getAmount */ public double func_111164_d() { return amount; }
    /* getOperation */ public int func_111169_c() { return operation; }
}
