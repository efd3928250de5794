/*
 * Turns the loaded Forge configuration into plain public fields that the rest of the mod reads
 * directly. The constructor only keeps the Configuration, so every field holds its Java default
 * (null, 0 or false) until load() runs. load() parses the file first, then reads each setting
 * through one of three private helpers, name, chance and flag, that fix the category and build the
 * text stored with each property. Calling load() again re-reads the file and overwrites every
 * field.
 */
package com.welnefen.ultimate_unicorn;

import net.minecraftforge.common.config.Configuration;

/**
 * The mod's settings, all in the general category of the config file. load() reads every field,
 * writing the default for any setting the file lacks, and saves the file when that changed it.
 */
public class Config
{
    /**
     * Kept for the config screen, which edits the same properties.
     */
    public final Configuration configuration;

    // Entity registry names. The backup name is tried when the first is taken; all twelve
    // defaults differ from each other and from the fixed names in CommonProxy.init.
    public String unicornId;
    public String unicornBackupId;
    public String pegasusId;
    public String pegasusBackupId;
    public String destrierId;
    public String destrierBackupId;
    public String nightmareId;
    public String nightmareBackupId;
    public String hippocampId;
    public String hippocampBackupId;
    public String kirinId;
    public String kirinBackupId;

    // Spawn weights; 0 adds no natural spawn.
    public int unicornSpawnChance;
    public int pegasusSpawnChance;
    public int destrierSpawnChance;
    public int nightmareSpawnChance;
    public int hippocampSpawnChance;
    public int knightVagabondSpawnChance;
    public int kirinSpawnChance;
    public int deerSpawnChance;
    public int maxBunnies;

    public boolean disableNotifications;
    public boolean disableAllCustomHorsePowers;
    public boolean disableDropsyWand;
    public boolean disableFireWand;
    public boolean disableLightningWand;
    public boolean gentleNightmareFire;
    public boolean horseRearingHurtsFriendlies;
    public boolean horsesAttackMonsters;
    public boolean horsesAttackPigmen;
    public boolean horsesCannotSuffocate;
    public boolean suppressAura;
    public boolean suppressBunnies;
    public boolean suppressKirinFire;
    public boolean suppressNightmareFire;
    public boolean unriddenDestriersBreakLeaves;
    public boolean unriddenHorsesBreakBlocks;
    public boolean useOldHorseHealthMax;
    public boolean useTyphonAlternateSkin;

    public Config(Configuration configuration)
    {
        this.configuration = configuration;
    }

    public void load()
    {
        // Parses the file before anything is read, so the get calls below return the values stored
        // in it rather than only their defaults.
        configuration.load();

        // A key the file lacks is added with the default shown and that default is returned; for
        // example, a file without unicornId gives "Unicorn", and the added property later makes
        // hasChanged() true.
        unicornId = name("unicornId", "Unicorn", "unicorn");
        unicornBackupId = name("unicornBackupId", "MagicalUnicorn", "unicorn, used when unicornId is taken");
        pegasusId = name("pegasusId", "Pegasus", "pegasus");
        pegasusBackupId = name("pegasusBackupId", "MagicalPegasus", "pegasus, used when pegasusId is taken");
        destrierId = name("destrierId", "Destrier", "destrier");
        destrierBackupId = name("destrierBackupId", "MagicalDestrier", "destrier, used when destrierId is taken");
        nightmareId = name("nightmareId", "Nightmare", "nightmare");
        nightmareBackupId = name("nightmareBackupId", "MagicalNightmare", "nightmare, used when nightmareId is taken");
        hippocampId = name("hippocampId", "Hippocamp", "hippocamp");
        hippocampBackupId = name("hippocampBackupId", "MagicalHippocamp", "hippocamp, used when hippocampId is taken");
        kirinId = name("kirinId", "Kirin", "kirin");
        kirinBackupId = name("kirinBackupId", "MagicalKirin", "kirin, used when kirinId is taken");

        // Values are kept within 0 to 100 by getInt, so a stored 150 reads as 100 and a stored -3
        // reads as 0; nightmares default to 3, knight vagabonds and kirin to 2, and deer to 6.
        unicornSpawnChance = chance("unicornSpawnChance", 4, "unicorns");
        pegasusSpawnChance = chance("pegasusSpawnChance", 4, "pegasi");
        destrierSpawnChance = chance("destrierSpawnChance", 4, "destriers");
        nightmareSpawnChance = chance("nightmareSpawnChance", 3, "nightmares");
        hippocampSpawnChance = chance("hippocampSpawnChance", 4, "hippocamps");
        knightVagabondSpawnChance = chance("knightVagabondSpawnChance", 2, "knight vagabonds");
        kirinSpawnChance = chance("kirinSpawnChance", 2, "kirin");
        deerSpawnChance = chance("deerSpawnChance", 6, "deer");
        // Read directly rather than through chance() because its range is 0 to 64 and its comment
        // is not a spawn weight; it defaults to 5.
        maxBunnies = configuration.getInt("maxBunnies", Configuration.CATEGORY_GENERAL, 5, 0, 64, "Most bunnies Velvet keeps around her");

        // Every flag defaults to false except horsesAttackMonsters and horsesCannotSuffocate,
        // which default to true.
        disableNotifications = flag("disableNotifications", false, "No welcome or update messages in chat");
        disableAllCustomHorsePowers = flag("disableAllCustomHorsePowers", false, "Custom horses keep their looks but use no powers");
        disableDropsyWand = flag("disableDropsyWand", false, "The wand of dropsies does nothing");
        disableFireWand = flag("disableFireWand", false, "The wand of fireball does nothing");
        disableLightningWand = flag("disableLightningWand", false, "The wand of call lightning shoots no lightning");
        gentleNightmareFire = flag("gentleNightmareFire", false, "Nightmare fire burns neither blocks nor creatures");
        horseRearingHurtsFriendlies = flag("horseRearingHurtsFriendlies", false, "A rearing kick also hurts creatures that are not monsters");
        horsesAttackMonsters = flag("horsesAttackMonsters", true, "Magical horses attack monsters nearby");
        horsesAttackPigmen = flag("horsesAttackPigmen", false, "Magical horses also attack zombie pigmen");
        horsesCannotSuffocate = flag("horsesCannotSuffocate", true, "Magical horses take no damage inside blocks");
        suppressAura = flag("suppressAura", false, "No horse auras");
        suppressBunnies = flag("suppressBunnies", false, "Velvet calls no bunnies");
        suppressKirinFire = flag("suppressKirinFire", false, "Kirin breathe no fire");
        suppressNightmareFire = flag("suppressNightmareFire", false, "Nightmares leave no fire behind");
        unriddenDestriersBreakLeaves = flag("unriddenDestriersBreakLeaves", false, "Destriers break leaves even with no rider");
        unriddenHorsesBreakBlocks = flag("unriddenHorsesBreakBlocks", false, "Horses break blocks even with no rider");
        useOldHorseHealthMax = flag("useOldHorseHealthMax", false, "Use the old fixed maximum health for magical horses");
        useTyphonAlternateSkin = flag("useTyphonAlternateSkin", false, "Give Typhon his alternate skin");

        // A file whose keys were all present and unchanged is not rewritten; a key added by one of
        // the get calls above is what makes this true.
        if (configuration.hasChanged())
            configuration.save();
    }

    private String name(String key, String defaultValue, String what)
    {
        // The comment stored with the property is built from what, so "unicorn, used when
        // unicornId is taken" becomes "Entity name of the unicorn, used when unicornId is taken".
        return configuration.getString(key, Configuration.CATEGORY_GENERAL, defaultValue, "Entity name of the " + what);
    }

    private int chance(String key, int defaultValue, String what)
    {
        // Every spawn weight shares the range 0 to 100; for what = "pegasi" the comment reads
        // "Spawn weight of pegasi (0: no natural spawns)".
        return configuration.getInt(key, Configuration.CATEGORY_GENERAL, defaultValue, 0, 100, "Spawn weight of " + what + " (0: no natural spawns)");
    }

    private boolean flag(String key, boolean defaultValue, String comment)
    {
        // The comment is passed through unchanged, unlike the text that name() and chance() build.
        return configuration.getBoolean(key, Configuration.CATEGORY_GENERAL, defaultValue, comment);
    }
}
