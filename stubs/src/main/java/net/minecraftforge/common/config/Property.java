// Plain stand-in for Forge's config Property (host): a typed value kept as text, with its comment.
package net.minecraftforge.common.config;

public class Property
{
    public enum Type { STRING, INTEGER, BOOLEAN }

    private final String name;
    private final Type type;
    private String value, comment;
    private boolean changed;

    public Property(String name, String value, Type type)
    {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() { return name; }

    public Type getType() { return type; }

    public String getString() { return value; }

    /**
     * Text that is not a number throws NumberFormatException here; Forge's Property falls back to
     * its default value instead.
     */
    public int getInt() { return Integer.parseInt(value.trim()); }

    public boolean getBoolean() { return Boolean.parseBoolean(value.trim()); }

    public String getComment() { return comment; }

    public void setComment(String c) { comment = c; }

    public void set(String v)
    {
        if (!v.equals(value)) changed = true;
        value = v;
    }

    public boolean hasChanged() { return changed; }

    /** Stand-in: whether the text parses as this property's type. */
    public boolean isValid(String v)
    {
        try
        {
            switch (type)
            {
                case INTEGER: Integer.parseInt(v.trim()); return true;
                case BOOLEAN: return v.trim().equalsIgnoreCase("true") || v.trim().equalsIgnoreCase("false");
                default: return true;
            }
        }
        catch (NumberFormatException e) { return false; }
    }

    void resetChangedState() { changed = false; }
}
