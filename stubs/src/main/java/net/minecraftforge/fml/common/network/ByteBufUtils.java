// Plain stand-in for FML's ByteBufUtils (host): Forge's varint (7 bits a byte, high bit = more) and length-prefixed UTF-8 strings.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class ByteBufUtils
{
    private static int varIntByteCount(int value)
    {
        int n = 1;
        while ((value & ~0x7F) != 0) { n++; value >>>= 7; }
        return n;
    }

    public static void writeVarInt(ByteBuf to, int value, int maxSize)
    {
        if (varIntByteCount(value) > maxSize) throw new IllegalArgumentException("Integer is too big for " + maxSize + " bytes");
        while ((value & ~0x7F) != 0)
        {
            to.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    public static int readVarInt(ByteBuf from, int maxSize)
    {
        int value = 0;
        for (int i = 0; ; i++)
        {
            // maxSize is not range-checked here; Forge's ByteBufUtils rejects a maxSize outside 1
            // to 5 before reading.
            if (i >= maxSize) throw new IllegalArgumentException("Variable length int is longer than " + maxSize + " bytes");
            int b = from.readByte();
            value |= (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) return value;
        }
    }

    /** UTF-8 bytes after their count as a varint of at most 2 bytes. */
    public static void writeUTF8String(ByteBuf to, String string)
    {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (varIntByteCount(bytes.length) > 2) throw new IllegalArgumentException("The string is too long for this encoding.");
        writeVarInt(to, bytes.length, 2);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from)
    {
        int len = readVarInt(from, 2);
        String s = from.toString(from.readerIndex(), len, StandardCharsets.UTF_8);
        from.skipBytes(len);
        return s;
    }
}
