package com.welnefen.ultimate_unicorn.chat.ai;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class OracleAI
{
    /**
     * Each code here gets a file texts/oracle_speech_<lang>.txt loaded in the static block below;
     * en_us must stay in the list because every lookup for another language falls back to it.
     */
    private static final String[] supportedLangs = new String[] {"en_us", "pt_br"};
    // Falls back to the en_us responses for unsupported languages
    private static final HashMap<String, Responses> langMappings = new HashMap<String, Responses>()
    {
        // Returns the en_us entry whenever the key is absent or maps to null, so en_us must load
        // for any lookup to yield a Responses object.
        @Override
        public Responses get(Object key)
        {
            if (null == super.get(key))
                return super.get("en_us");
            return super.get(key);
        }
    };

    static final Gson SERIALIZER = new Gson();

    static
    {
        for (String lang : supportedLangs)
        {
            StringBuilder builder = new StringBuilder();
            ResourceLocation speechText = new ResourceLocation("ultimate_unicorn_mod", ("texts/oracle_speech_" + lang + ".txt"));

            try
            {
                IResource resource = Minecraft.func_71410_x().func_110442_L().func_110536_a(speechText);
                BufferedReader reader = new BufferedReader(new InputStreamReader(resource.func_110527_b()));

                // readLine strips line endings, so the lines are joined with no separator before
                // parsing.
                while (reader.ready())
                    builder.append(reader.readLine());
                reader.close();
            }
            catch (Exception ex) { ex.printStackTrace(); }

            MappingFile mappingFile = SERIALIZER.fromJson(builder.toString(), MappingFile.class);
            Responses responses = new Responses(mappingFile);
            langMappings.put(lang, responses);
        }
    }

    /**
     * Structure that holds the maps between keys and responses to be used internally by the Oracle AI.
     */
    static class Responses
    {
        public final String defaultResponse;
        public final HashMap<String, String> wordsToResponses = new HashMap<String, String>();
        public final HashMap<String, String> phrasesToResponses = new HashMap<String, String>();
        /**
         * String[] keys hash by identity, so this map is only ever iterated, never looked up by
         * key.
         */
        public final HashMap<String[], String> setsToResponses = new HashMap<String[], String>();

        /**
         * Creates a Responses object representing the provided MappingFile.
         */
        Responses(MappingFile mappingFile)
        {
            // mappings must be present in the file; each of the three key kinds may be left out of
            // a mapping. If two mappings share a key, the later one wins.
            for (Mapping mapping : mappingFile.mappings)
            {
                if (null != mapping.simple_keys)
                {
                    for (String key : mapping.simple_keys)
                        wordsToResponses.put(key, mapping.response);
                }
                
                if (null != mapping.phrase_keys)
                {
                    for (String key : mapping.phrase_keys)
                        phrasesToResponses.put(key, mapping.response);
                }
                
                if (null != mapping.logic_keys)
                {
                    for (String key : mapping.logic_keys)
                    {
                        // "diamond && sword" gives ["diamond", "sword"]; spaces around && are
                        // dropped.
                        String[] parts = key.split("\\s*&&\\s*");
                        setsToResponses.put(parts, mapping.response);
                    }
                }
               
            }
            defaultResponse = mappingFile.defaultResponse;
        }
    }

    /**
     * JSON helper. Represents a single mapping from a set of keys to a particular response.
     */
    static class Mapping
    {
        String response;
        String[] simple_keys;   // if any of these keywords match any word in the input
        String[] logic_keys;    // if all "&&"-separated parts of a key appear in the input
        String[] phrase_keys;   // if any of these phrases appear in the input
    }

    /**
     * JSON helper. Represents a mapping file with a default response and a series of Mappings.
     */
    static class MappingFile
    {
        String defaultResponse;
        Mapping[] mappings;
    }

    public String getDefaultResponse()
    {
        String lang = FMLCommonHandler.instance().getCurrentLanguage();
        Responses responses = langMappings.get(lang);
        return responses.defaultResponse;
    }

    public String getConversationStarter()
    {
        String lang = FMLCommonHandler.instance().getCurrentLanguage();
        Responses responses = langMappings.get(lang);
        return responses.defaultResponse;
    }

    public String getConversationEnder()
    {
        return "";
    }

    public String getResponse(String userSaid)
    {
        System.out.println("userSaid: "+userSaid);
        
        String lang = FMLCommonHandler.instance().getCurrentLanguage();
        Responses responses = langMappings.get(lang);
        
        // All keys are matched against this lowercased text, so keys written in the file must be
        // lowercase. Match order is phrases, then &&-sets, then single words, then the default.
        String lowercase = userSaid.toLowerCase();
        // Leading whitespace yields an empty first word, e.g. " hi" gives ["", "hi"].
        String[] words = lowercase.split("\\s+");
        
        for(String word : words)
        {
            System.out.println("word: "+word);
        }
        
        // search our internal mappings for a match
        for (Map.Entry<String, String> entry : responses.phrasesToResponses.entrySet())
        {
            // Plain substring match, so the key "cat" also matches "category". Among several
            // matching phrases, HashMap iteration order decides which response is returned.
            if (lowercase.contains(entry.getKey()))
                return entry.getValue();
        }

        for (Map.Entry<String[], String> entry : responses.setsToResponses.entrySet())
        {
            boolean found = true;

            for (String key : entry.getKey())
            {
                if (!lowercase.contains(key))
                {
                    found = false;
                    break;
                }
            }

            if (found)
                return entry.getValue();
        }

        for (String word : words)
        {
            // Whole-word lookup only, so a word with punctuation attached, such as "hello?", does
            // not match "hello".
            String response = responses.wordsToResponses.get(word.trim());

            if (null != response)
                return response;
        }

        return responses.defaultResponse;
    }
}
