/*
 * Declares a Forge common config spec and a client config spec, can bind a spec to a file at any
 * path, and copies loaded common values into static fields so they are cheap to read. The static
 * initializer builds both specs once by running the CommonConfig and ClientConfig constructors
 * against fresh builders. When Forge fires a loading event on the mod bus, the handler matches the
 * spec by identity and bakes the matching set. Other code reads the static double and boolean
 * fields, which hold zero or false until that bake has run.
 */
package com.norrotia.toges.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Registering on the MOD bus is what lets onModConfigEvent receive ModConfigEvent.Loading, because
 * config events are posted on the mod bus rather than the game bus.
 */
@Mod.EventBusSubscriber(modid = "toges",bus = Mod.EventBusSubscriber.Bus.MOD)
public final class OtherMainConfig {
    /**
     * Each spec and its holder come from one Builder.configure call, so the value handles in
     * COMMON belong to COMMON_SPEC and can only report values once that spec has a loaded config
     * behind it.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;
    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ClientConfig CLIENT;
    /**
     * Baked copies of the COMMON entries, written only by bakeCommonConfig. Until it runs they
     * keep Java defaults, so TOGEMaxHealth reads 0.0 rather than the 1024.5 default.
     */
    public static double TOGEHelmetDamageCap;
    public static boolean BossBaseAttributeCanUseConfig;
    public static double TOGEMaxHealth;
    public static double TOGEMeleeDamage;
    public static double TOGEArmor;
    public static double TOGEMovementSpeed;
    public static double TOGEAttackKnockback;
    public static double TOGEKnockbackResistance;
    public static double TOGEAttackPercentage;
    public static double TOGEDamageCap;
    public static double TOGEAttackByPlayerMinDamage;
    public static double TOGEAttackByPlayerMultiplier;
    public static double TOGENecromancerMaxHealth;
    public static double TOGENecromancerMeleeDamage;
    public static double TOGENecromancerArmor;
    public static double TOGENecromancerMovementSpeed;
    public static double TOGENecromancerAttackKnockback;
    public static double TOGENecromancerKnockbackResistance;
    public static double TOGENecromancerAttackPercentage;
    public static double TOGENecromancerDamageCap;
    public static double TOGENecromancerAttackByPlayerMinDamage;
    public static double TOGENecromancerAttackByPlayerMultiplier;


    /**
     * Binds the given spec to a file at path instead of the default location. The file config is
     * synchronized and saves itself after each change, and REPLACE mode rewrites the whole file on
     * every save rather than appending to it.
     */
    public static void loadConfig(ForgeConfigSpec config, String path) {
        CommentedFileConfig file = CommentedFileConfig
                .builder(new File(path))
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();

        // load runs before setConfig so that the spec is bound to values already read from the
        // file at path.
        file.load();
        config.setConfig(file);
    }

    static {
        // configure passes the builder to the CommonConfig constructor, then builds a spec from
        // everything that constructor defined and returns the holder and the spec together as a
        // Pair.
        final Pair<CommonConfig, ForgeConfigSpec> common = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        COMMON = common.getLeft();
        COMMON_SPEC = common.getRight();
        final Pair<ClientConfig, ForgeConfigSpec> client = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        CLIENT = client.getLeft();
        CLIENT_SPEC = client.getRight();
    }

    /**
     * Must run only after COMMON_SPEC has been loaded, since each get reads through the spec.
     * Handling the Loading event guarantees that order.
     */
    public static void bakeCommonConfig(){
        // The helmet default was given as the int 30 and widened to double when it was defined, so
        // a fresh file bakes 30.0 here.
        TOGEHelmetDamageCap = COMMON.TOGEHelmetDamageCap.get();
        BossBaseAttributeCanUseConfig = COMMON.BossBaseAttributeCanUseConfig.get();
        TOGEMaxHealth = COMMON.TOGEMaxHealth.get();
        TOGEMeleeDamage = COMMON.TOGEMeleeDamage.get();
        TOGEArmor = COMMON.TOGEArmor.get();
        TOGEMovementSpeed = COMMON.TOGEMovementSpeed.get();
        TOGEAttackKnockback = COMMON.TOGEAttackKnockback.get();
        TOGEKnockbackResistance = COMMON.TOGEKnockbackResistance.get();
        TOGEAttackPercentage = COMMON.TOGEAttackPercentage.get();
        TOGEDamageCap = COMMON.TOGEDamageCap.get();
        TOGEAttackByPlayerMinDamage = COMMON.TOGEAttackByPlayerMinDamage.get();
        TOGEAttackByPlayerMultiplier = COMMON.TOGEAttackByPlayerMultiplier.get();
        TOGENecromancerMaxHealth = COMMON.TOGENecromancerMaxHealth.get();
        TOGENecromancerMeleeDamage = COMMON.TOGENecromancerMeleeDamage.get();
        TOGENecromancerArmor = COMMON.TOGENecromancerArmor.get();
        TOGENecromancerMovementSpeed = COMMON.TOGENecromancerMovementSpeed.get();
        TOGENecromancerAttackKnockback = COMMON.TOGENecromancerAttackKnockback.get();
        TOGENecromancerKnockbackResistance = COMMON.TOGENecromancerKnockbackResistance.get();
        TOGENecromancerAttackPercentage = COMMON.TOGENecromancerAttackPercentage.get();
        TOGENecromancerDamageCap = COMMON.TOGENecromancerDamageCap.get();
        TOGENecromancerAttackByPlayerMinDamage = COMMON.TOGENecromancerAttackByPlayerMinDamage.get();
        TOGENecromancerAttackByPlayerMultiplier = COMMON.TOGENecromancerAttackByPlayerMultiplier.get();
    }

    /**
     * ClientConfig defines no entries, so there is nothing to copy.
     */
    public static void bakeClientConfig(){

    }

    /**
     * Only the Loading event is handled, so the baked fields hold the values from the first load.
     */
    @SubscribeEvent
    public static void onModConfigEvent(ModConfigEvent.Loading configEvent) {
        // Comparing by reference works because each spec object is created exactly once in the
        // static block. A config with any other spec matches neither branch and is ignored.
        if (configEvent.getConfig().getSpec() == COMMON_SPEC) {
            bakeCommonConfig();
        } else if (configEvent.getConfig().getSpec() == CLIENT_SPEC) {
            bakeClientConfig();
        }
    }

    /**
     * Defines every common entry and keeps a handle to each one. The builder's push and pop calls
     * decide the section path of each key, so the order of the statements below matters.
     */
    public static class CommonConfig {
        public final ForgeConfigSpec.DoubleValue TOGEHelmetDamageCap;
        public final ForgeConfigSpec.BooleanValue BossBaseAttributeCanUseConfig;
        public final ForgeConfigSpec.DoubleValue TOGEMaxHealth;
        public final ForgeConfigSpec.DoubleValue TOGEMeleeDamage;
        public final ForgeConfigSpec.DoubleValue TOGEArmor;
        public final ForgeConfigSpec.DoubleValue TOGEMovementSpeed;
        public final ForgeConfigSpec.DoubleValue TOGEAttackKnockback;
        public final ForgeConfigSpec.DoubleValue TOGEKnockbackResistance;
        public final ForgeConfigSpec.DoubleValue TOGEAttackPercentage;
        public final ForgeConfigSpec.DoubleValue TOGEDamageCap;
        public final ForgeConfigSpec.DoubleValue TOGEAttackByPlayerMinDamage;
        public final ForgeConfigSpec.DoubleValue TOGEAttackByPlayerMultiplier;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerMaxHealth;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerMeleeDamage;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerArmor;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerMovementSpeed;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerAttackKnockback;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerKnockbackResistance;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerAttackPercentage;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerDamageCap;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerAttackByPlayerMinDamage;
        public final ForgeConfigSpec.DoubleValue TOGENecromancerAttackByPlayerMultiplier;

        public CommonConfig(ForgeConfigSpec.Builder builder) {
            // Each push opens a nested section and each pop closes the most recent one. These
            // first two pairs define no values, and pushes and pops must balance by the end of the
            // constructor.
            builder.push(" ");
            builder.pop();
            builder.push("Others");
            builder.pop();
            builder.push("Items");
            // The comment text is written above the key in the file. The range accepts any
            // non-negative double.
            TOGEHelmetDamageCap = builder.comment("[TOGE Helmet] Damage Cap : 30")
                    .defineInRange("无敌宇宙领主王冠限伤",30,0,Double.MAX_VALUE);
            builder.pop();
            builder.push("Attributes");
            // Boss sits inside Attributes, so this boolean is stored under Attributes.Boss and
            // defaults to true.
            builder.push("Boss");
            BossBaseAttributeCanUseConfig = builder.comment("Boss Base Attribute Can Use Config")
                    .define("Boss基础属性可以被配置影响",true);
            // The eight TOGE stat entries that follow are stored under Attributes.Boss.TOGE.
            builder.push("TOGE");
            TOGEMaxHealth = builder.comment("[Boss] Max Health : 1024.5")
                    .defineInRange("无敌宇宙领主最大生命值",1024.5,0,Double.MAX_VALUE);
            TOGEMeleeDamage = builder.comment("[Boss] Melee Damage :15.9")
                    .defineInRange("无敌宇宙领主近战攻击力",15.9,0,Double.MAX_VALUE);
            TOGEArmor = builder.comment("[Boss] Armor : 20.5")
                    .defineInRange("无敌宇宙领主护甲值",20.5,0,Double.MAX_VALUE);
            TOGEMovementSpeed = builder.comment("[Boss] Movement Speed : 0.25")
                    .defineInRange("无敌宇宙领主移动速度",0.25,0,Double.MAX_VALUE);
            TOGEAttackKnockback = builder.comment("[Boss] Attack Knockback : 0.6")
                    .defineInRange("无敌宇宙领主击退能力",0.6,0,Double.MAX_VALUE);
            TOGEKnockbackResistance = builder.comment("[Boss] Knockback Resistance : 1.0")
                    .defineInRange("无敌宇宙领主击退抗性",1,0,Double.MAX_VALUE);
            TOGEAttackPercentage = builder.comment("[Boss] Attack Percentage : 10.0")
                    .defineInRange("无敌宇宙领主攻击百分比",10,0,Double.MAX_VALUE);
            TOGEDamageCap = builder.comment("[Boss] Damage Cap : 50")
                    .defineInRange("无敌宇宙领主限伤",50,0,Double.MAX_VALUE);
            // This pop returns to Attributes.Boss, so the two by-player values below are stored
            // under Boss, not under TOGE.
            builder.pop();
            TOGEAttackByPlayerMinDamage= builder.comment("[Boss] By Player Min Damage : 15.0")
                    .defineInRange("无敌宇宙领主受玩家攻击最小伤害",15,0,Double.MAX_VALUE);
            TOGEAttackByPlayerMultiplier = builder.comment("[Boss] By Player Multiplier : 1.0")
                    .defineInRange("无敌宇宙领主受玩家攻击伤害倍率",1,0,Double.MAX_VALUE);
            // This pop returns to Attributes, which makes TOGENecromancer a sibling of Boss rather
            // than a section inside it.
            builder.pop();
            builder.push("TOGENecromancer");
            TOGENecromancerMaxHealth = builder.comment("[Boss] Max Health : 1024.5")
                    .defineInRange("无敌宇宙死灵法师最大生命值",1024.5,0,Double.MAX_VALUE);
            TOGENecromancerMeleeDamage = builder.comment("[Boss] Melee Damage : 15.9")
                    .defineInRange("无敌宇宙死灵法师近战攻击力",15.9,0,Double.MAX_VALUE);
            TOGENecromancerArmor = builder.comment("[Boss] Armor : 20.5")
                    .defineInRange("无敌宇宙死灵法师护甲值",20.5,0,Double.MAX_VALUE);
            TOGENecromancerMovementSpeed = builder.comment("[Boss] Movement Speed : 0.25")
                    .defineInRange("无敌宇宙死灵法师移动速度",0.25,0,Double.MAX_VALUE);
            TOGENecromancerAttackKnockback = builder.comment("[Boss] Attack Knockback : 0.6")
                    .defineInRange("无敌宇宙死灵法师击退能力",0.6,0,Double.MAX_VALUE);
            TOGENecromancerKnockbackResistance = builder.comment("[Boss] Knockback Resistance : 1.0")
                    .defineInRange("无敌宇宙死灵法师击退抗性",1,0,Double.MAX_VALUE);
            TOGENecromancerAttackPercentage = builder.comment("[Boss] Attack Percentage : 10.0")
                    .defineInRange("无敌宇宙死灵法师攻击百分比",10,0,Double.MAX_VALUE);
            TOGENecromancerDamageCap = builder.comment("[Boss] Damage Cap : 50")
                    .defineInRange("无敌宇宙死灵法师限伤",50,0,Double.MAX_VALUE);
            // After this pop, the two necromancer by-player values are stored directly under
            // Attributes.
            builder.pop();
            TOGENecromancerAttackByPlayerMinDamage = builder.comment("[Boss] By Player Min Damage : 15.0")
                    .defineInRange("无敌宇宙死灵法师攻击受玩家攻击最小伤害",15,0,Double.MAX_VALUE);
            TOGENecromancerAttackByPlayerMultiplier = builder.comment("[Boss] By Player Multiplier : 1.0")
                    .defineInRange("无敌宇宙死灵法师受玩家攻击伤害倍率",1,0,Double.MAX_VALUE);
            // Closes Attributes and leaves the builder at the root, so configure can then build
            // the spec.
            builder.pop();
        }
    }

    /**
     * Defines no entries, so CLIENT_SPEC is built as an empty spec and bakeClientConfig has
     * nothing to read.
     */
    public static class ClientConfig {
        public ClientConfig(ForgeConfigSpec.Builder builder) {

        }
    }
}
