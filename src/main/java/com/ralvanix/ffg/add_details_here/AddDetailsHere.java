/*
 * Builds and serves a static catalogue of mammals: two parallel arrays pair each display name with
 * a short key, and addDetails turns them into lookup tables for images, thumbnails, audio, video
 * and scientific names. addDetails also splits the display names into seen and unseen lists, using
 * a stored preference flag for free species and the purchasable list for the rest. Calls must come
 * in order: the constructor opens the preference files, initializePurchasableList fills
 * PURCHASABLE_SPECIES, then addDetails builds every table. The getters rely on all three having
 * run. Most getters turn a display name into its short key, then add a suffix such as "_THUMB" to
 * find the resource ID or text.
 */
package com.ralvanix.ffg.add_details_here;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/**
 * All catalogue state is static and shared by every caller; an instance is only needed to reach a
 * Context when opening the preference files.
 */
public class AddDetailsHere {
	
	/**
	 * Keyed by the bare short key, with no suffix, for example "lion"; each array holds four
	 * drawable IDs in display order.
	 */
	private static HashMap<String, int[]> SPECIES_IMAGE;
	
	/**
	 * Keyed by short key plus "_THUMB". addDetails adds an entry for each of the 46 short keys, so
	 * every name in autoCompleterArray resolves.
	 */
	private static HashMap<String, Integer> SPECIES_THUMB;
	
	/**
	 * Keyed by short key plus "_AUDIO". Only some species have an entry; getAnimalSound returns 0
	 * for the others.
	 */
	private static HashMap<String, Integer> SPECIES_AUDIO;
	
	/**
	 * Keyed by short key plus the suffix "_VEDIO", spelled that way both here and in
	 * getAnimalVideo; the two must change together or every lookup misses.
	 */
	private static HashMap<String, Integer> SPECIES_VIDEO;
	
	/**
	 * Maps a display name, with spaces replaced by underscores, to its short key; for example
	 * "Kaapse_Pelsrob" maps to "seal". Every other table is reached through this map.
	 */
	public static HashMap<String, String> SPECIES_NAME_HASHMAP;
	
	/**
	 * Keyed by short key plus "_SCIENTIFIC_NAME"; the value is the text shown to the user.
	 */
	public static HashMap<String, String> SPECIES_SCIENTIFIC_NAME;
	
	/**
	 * Stays null until initializePurchasableList runs. addDetails calls contains on it, so calling
	 * addDetails first throws a NullPointerException.
	 */
	public static ArrayList<String> PURCHASABLE_SPECIES;
	
	/**
	 * Display names not found in PURCHASABLE_SPECIES. With the lists shown, 46 names minus 40
	 * purchasable leaves six.
	 */
	public static ArrayList<String> FREE_SPECIES;
	
	/**
	 * Free species whose flag in seenPreference is true, in the order of autoCompleterArray.
	 */
	public static ArrayList<String> SEEN_ITEM_LIST;
	
	/**
	 * Every purchasable name, plus the free names whose seen flag is false or missing.
	 */
	public static ArrayList<String> UNSEEN_ITEM_LIST;
	
	public static ArrayList<String> FREE_SEEN_ITEM_LIST;
	 
	public static ArrayList<String> FREE_UNSEEN_ITEM_LIST;
	
	/**
	 * Set by the constructor and read by addDetails, using the display name itself, spaces
	 * included, as the boolean key.
	 */
	public static SharedPreferences seenPreference;
	
	public static SharedPreferences.Editor editSeenPreference;
	
	/**
	 * Opened by the constructor under its own file name, alongside seenPreference.
	 */
	public static SharedPreferences purchasePreference;
	
	public static SharedPreferences.Editor editPurchasePreference;
	
	/**
	 * Display names. Index i pairs with shortNamesArray[i], so both arrays must keep the same
	 * length (46) and the same order. For example, index 11 pairs "Leeu" with "lion". This order
	 * is also the order of section 1 in getAnimalList.
	 */
	public static String[] autoCompleterArray = { "Egiptiese Spleetneusvlermuis",
													"Nagapie",
													"Bobbejaan",
													"Blouaap",
													"Kolhaas" ,
													"Ystervark",
													"Grondeekhoring",
													"Strandwolf",
													"Gevlekte Hi‘na",
													"Jagluiperd",
													"Luiperd",
													"Leeu",
													"Rooikat",
													"Vaalboskat",
													"Bakoorjakkals",
													"Wildehond",
													"Swartrugjakkals",
													"Groototter",
													"Ratel",
													"Siwet",
													"Kleinkolmuskeljaatkat",
													"Stokstertmeerkat",
													"Dwergmuishond",
													"Olifant",
													"Klipdassie",
													"Witrenoster",
													"Swartrenoster",
													"Vlaktesebra",
													"Vlakvark",
													"Seekoei",
													"Kameelperd",
													"Blouwildebees",
													"Blesbok",
													"Grysduiker",
													"Springbok",
													"Klipspringer",
													"Steenbok",
													"Rooibok",
													"Gemsbok",
													"Buffel",
													"Koedoe",
													"Eland",
													"Waterbok",
													"Gewone Dolfyn",
													"Suidkaper",
													"Kaapse Pelsrob"};
	
	/**
	 * Short keys, used as the base of every table key; renaming one here means renaming the
	 * matching puts below.
	 */
	public static String[] shortNamesArray = {"bat",
												"bushbaby",
												"baboon",
												"monkey",
												"hare",
												"porcupine",
												"squirrel",
												"brown_hyaena",
												"spotted_hyaena",
												"cheetah",
												"leopard",
												"lion",
												"caracal",
												"wild_cat",
												"fox",
												"wild_dog",
												"bbj",
												"otter",
												"honey_badger",
												"civet",
												"genet",
												"suricate",
												"mongoose",
												"elephant",
												"hyrax",
												"white_rhino",
												"black_rhino",
												"zebra",
												"warthog",
												"hippo",
												"giraffe",
												"blue_wildebeest",
												"blesbok",
												"duiker",
												"springbok",
												"klipspringer",
												"steenbok",
												"impala",
												"gemsbok",
												"buffalo",
												"kudu",
												"eland",
												"waterbuck",
												"dolphin",
												"whale",
												"seal"};
	
	
	
	 public Context mContext;
	 
	 /**
	  * Every construction reassigns the static preference fields, so addDetails reads from the
	  * files opened by the most recently constructed instance.
	  */
	 public AddDetailsHere(Context context)
     {
		 this.mContext  =  context;
		 
		 seenPreference = mContext.getSharedPreferences("seenPreference", Context.MODE_WORLD_READABLE);
		 editSeenPreference = seenPreference.edit();
		 
		 // The literal 1 has the same value as Context.MODE_WORLD_READABLE, so both files are
		 // opened in the same mode.
		 purchasePreference = mContext.getSharedPreferences("purchasePreference", 1);
		 editPurchasePreference = purchasePreference.edit();
		 
	 }
	 
	 
	  /**
	   * Rebuilds every table and list from the arrays; needs the constructor and
	   * initializePurchasableList to have run first. Each call replaces the lists with new ones,
	   * so lists handed out earlier by getAnimalList keep their old contents.
	   */
	  public static void addDetails(){
		  
		  SPECIES_NAME_HASHMAP = new HashMap<String, String>();
		  SEEN_ITEM_LIST = new ArrayList<String>();
		  UNSEEN_ITEM_LIST = new ArrayList<String>();
		  FREE_SPECIES  = new ArrayList<String>();
		  
		  // Index i walks both parallel arrays. If shortNamesArray were shorter, this would throw
		  // ArrayIndexOutOfBoundsException.
		  for(int i = 0; i < autoCompleterArray.length; i++){
			  
			  String nameSpecies = autoCompleterArray[i];
			  // Spaces become underscores only in the map key: "Gewone Dolfyn" is stored as
			  // "Gewone_Dolfyn" mapped to "dolphin". Callers of getSpeciesName and getImages must
			  // pass this underscored form.
			  SPECIES_NAME_HASHMAP.put(nameSpecies.replace(" ", "_"), shortNamesArray[i]);
			  
			  // The comparison uses the display name with its spaces. Purchasable species go to
			  // the unseen list without checking their seen flag.
			  if(PURCHASABLE_SPECIES.contains(nameSpecies)){
				  UNSEEN_ITEM_LIST.add(nameSpecies);
			  }else{
				  FREE_SPECIES.add(nameSpecies);
				  // The default of false means a free species with no stored flag counts as
				  // unseen; for example, "Leeu" goes to UNSEEN_ITEM_LIST until true is stored
				  // under "Leeu".
				  if(seenPreference.getBoolean(nameSpecies, false)){
					  Log.e("seenPreference", "seenPreference:"+nameSpecies);
					  SEEN_ITEM_LIST.add(nameSpecies);
				  }
				  else{
					  UNSEEN_ITEM_LIST.add(nameSpecies);
				  }
			  }
			  
		  }
	        
	        // Images are keyed by bare short key, unlike the tables below, which append a suffix.
	        SPECIES_IMAGE = new HashMap<String, int[]>();
			SPECIES_IMAGE.put("bat", new int[] {R.drawable.bat_image_1, R.drawable.bat_image_2, R.drawable.bat_image_3, R.drawable.bat_image_4});
			SPECIES_IMAGE.put("bushbaby", new int[] {R.drawable.bushbaby_image_1, R.drawable.bushbaby_image_2, R.drawable.bushbaby_image_3, R.drawable.bushbaby_image_4});
			SPECIES_IMAGE.put("baboon", new int[] {R.drawable.baboon_image_1, R.drawable.baboon_image_2, R.drawable.baboon_image_3, R.drawable.baboon_image_4});
			SPECIES_IMAGE.put("monkey", new int[] {R.drawable.monkey_image_1, R.drawable.monkey_image_2, R.drawable.monkey_image_3, R.drawable.monkey_image_4});
			SPECIES_IMAGE.put("hare", new int[] {R.drawable.hare_image_1, R.drawable.hare_image_2, R.drawable.hare_image_3, R.drawable.hare_image_4});
			SPECIES_IMAGE.put("porcupine", new int[] {R.drawable.porcupine_image, R.drawable.porcupine_image_2, R.drawable.porcupine_image_3, R.drawable.porcupine_image_4});
			SPECIES_IMAGE.put("squirrel", new int[] {R.drawable.squirrel_image_1, R.drawable.squirrel_image_2, R.drawable.squirrel_image_3, R.drawable.squirrel_image_4});
			SPECIES_IMAGE.put("brown_hyaena", new int[] {R.drawable.brown_hyaena_image_1, R.drawable.brown_hyaena_image_2, R.drawable.brown_hyaena_image_3, R.drawable.brown_hyaena_image_4});
			SPECIES_IMAGE.put("spotted_hyaena", new int[] {R.drawable.spotted_hyaena_image_1, R.drawable.spotted_hyaena_image_2, R.drawable.spotted_hyaena_image_3, R.drawable.spotted_hyaena_image_4});
			SPECIES_IMAGE.put("cheetah", new int[] {R.drawable.cheetah_image_1, R.drawable.cheetah_image_2, R.drawable.cheetah_image_3, R.drawable.cheetah_image_4});
			SPECIES_IMAGE.put("leopard", new int[] {R.drawable.leopard_image_1, R.drawable.leopard_image_2, R.drawable.leopard_image_3, R.drawable.leopard_image_4});
			SPECIES_IMAGE.put("lion", new int[] {R.drawable.lion_image_1, R.drawable.lion_image_2, R.drawable.lion_image_3, R.drawable.lion_image_4});
			SPECIES_IMAGE.put("caracal", new int[] {R.drawable.caracal_image_1, R.drawable.caracal_image_2, R.drawable.caracal_image_3, R.drawable.caracal_image_4});
			SPECIES_IMAGE.put("wild_cat", new int[] {R.drawable.wild_cat_image_1, R.drawable.wild_cat_image_2, R.drawable.wild_cat_image_3, R.drawable.wild_cat_image_4});
			SPECIES_IMAGE.put("fox", new int[] {R.drawable.fox_image_1, R.drawable.fox_image_2, R.drawable.fox_image_3, R.drawable.fox_image_4});
			SPECIES_IMAGE.put("wild_dog", new int[] {R.drawable.wild_dog_image_1, R.drawable.wild_dog_image_2, R.drawable.wild_dog_image_3, R.drawable.wild_dog_image_4});
			SPECIES_IMAGE.put("bbj", new int[] {R.drawable.bbj_image_1, R.drawable.bbj_image_2, R.drawable.bbj_image_3, R.drawable.bbj_image_4});
			SPECIES_IMAGE.put("otter", new int[] {R.drawable.otter_image_1, R.drawable.otter_image_2, R.drawable.otter_image_3, R.drawable.otter_image_4});
			SPECIES_IMAGE.put("honey_badger", new int[] {R.drawable.honey_badger_image_1, R.drawable.honey_badger_image_2, R.drawable.honey_badger_image_3, R.drawable.honey_badger_image_4});
			SPECIES_IMAGE.put("civet", new int[] {R.drawable.civet_image_1, R.drawable.civet_image_2, R.drawable.civet_image_3, R.drawable.civet_image_4});
			SPECIES_IMAGE.put("genet", new int[] {R.drawable.genet_image_1, R.drawable.genet_image_2, R.drawable.genet_image_3, R.drawable.genet_image_4});
			SPECIES_IMAGE.put("suricate", new int[] {R.drawable.suricate_image_1, R.drawable.suricate_image_2, R.drawable.suricate_image_3, R.drawable.suricate_image_4});
			SPECIES_IMAGE.put("mongoose", new int[] {R.drawable.mongoose_image_1, R.drawable.mongoose_image_2, R.drawable.mongoose_image_3, R.drawable.mongoose_image_4});
			SPECIES_IMAGE.put("elephant", new int[] {R.drawable.elephant_image_1, R.drawable.elephant_image_2, R.drawable.elephant_image_3, R.drawable.elephant_image_4});
			SPECIES_IMAGE.put("hyrax", new int[] {R.drawable.hyrax_image_1, R.drawable.hyrax_image_2, R.drawable.hyrax_image_3, R.drawable.hyrax_image_4});
			SPECIES_IMAGE.put("white_rhino", new int[] {R.drawable.white_rhino_image_1, R.drawable.white_rhino_image_2, R.drawable.white_rhino_image_3, R.drawable.white_rhino_image_4});
			SPECIES_IMAGE.put("black_rhino", new int[] {R.drawable.black_rhino_image_1, R.drawable.black_rhino_image_2, R.drawable.black_rhino_image_3, R.drawable.black_rhino_image_4});
			SPECIES_IMAGE.put("zebra", new int[] {R.drawable.zebra_image_1, R.drawable.zebra_image_2, R.drawable.zebra_image_3, R.drawable.zebra_image_4});
			SPECIES_IMAGE.put("warthog", new int[] {R.drawable.warthog_image_1, R.drawable.warthog_image_2, R.drawable.warthog_image_3, R.drawable.warthog_image_4});
			SPECIES_IMAGE.put("hippo", new int[] {R.drawable.hippo_image_1, R.drawable.hippo_image_2, R.drawable.hippo_image_3, R.drawable.hippo_image_4});
			SPECIES_IMAGE.put("giraffe", new int[] {R.drawable.giraffe_image_1, R.drawable.giraffe_image_2, R.drawable.giraffe_image_3, R.drawable.giraffe_image_4});
			SPECIES_IMAGE.put("blue_wildebeest", new int[] {R.drawable.blue_wildebeest_image_1, R.drawable.blue_wildebeest_image_2, R.drawable.blue_wildebeest_image_3, R.drawable.blue_wildebeest_image_4});
			SPECIES_IMAGE.put("blesbok", new int[] {R.drawable.blesbok_image_1, R.drawable.blesbok_image_2, R.drawable.blesbok_image_3, R.drawable.blesbok_image_4});
			SPECIES_IMAGE.put("duiker", new int[] {R.drawable.duiker_image_1, R.drawable.duiker_image_2, R.drawable.duiker_image_3, R.drawable.duiker_image_4});
			SPECIES_IMAGE.put("springbok", new int[] {R.drawable.springbok_image_1, R.drawable.springbok_image_2, R.drawable.springbok_image_3, R.drawable.springbok_image_4});
			SPECIES_IMAGE.put("klipspringer", new int[] {R.drawable.klipspringer_image_1, R.drawable.klipspringer_image_2, R.drawable.klipspringer_image_3, R.drawable.klipspringer_image_4});
			SPECIES_IMAGE.put("steenbok", new int[] {R.drawable.steenbok_image_1, R.drawable.steenbok_image_2, R.drawable.steenbok_image_3, R.drawable.steenbok_image_4});
			SPECIES_IMAGE.put("impala", new int[] {R.drawable.impala_image_1, R.drawable.impala_image_2, R.drawable.impala_image_3, R.drawable.impala_image_4});
			SPECIES_IMAGE.put("gemsbok", new int[] {R.drawable.gemsbok_image_1, R.drawable.gemsbok_image_2, R.drawable.gemsbok_image_3, R.drawable.gemsbok_image_4});
			SPECIES_IMAGE.put("buffalo", new int[] {R.drawable.buffalo_image_1, R.drawable.buffalo_image_2, R.drawable.buffalo_image_3, R.drawable.buffalo_image_4});
			SPECIES_IMAGE.put("kudu", new int[] {R.drawable.kudu_image_1, R.drawable.kudu_image_2, R.drawable.kudu_image_3, R.drawable.kudu_image_4});
			SPECIES_IMAGE.put("eland", new int[] {R.drawable.eland_image_1, R.drawable.eland_image_2, R.drawable.eland_image_3, R.drawable.eland_image_4});
			SPECIES_IMAGE.put("waterbuck", new int[] {R.drawable.waterbuck_image_1, R.drawable.waterbuck_image_2, R.drawable.waterbuck_image_3, R.drawable.waterbuck_image_4});
			SPECIES_IMAGE.put("dolphin", new int[] {R.drawable.dolphin_image_1, R.drawable.dolphin_image_2, R.drawable.dolphin_image_3, R.drawable.dolphin_image_4});
			SPECIES_IMAGE.put("whale", new int[] {R.drawable.whale_image_1, R.drawable.whale_image_2, R.drawable.whale_image_3, R.drawable.whale_image_4});
			SPECIES_IMAGE.put("seal", new int[] {R.drawable.seal_image_1, R.drawable.seal_image_2, R.drawable.seal_image_3, R.drawable.seal_image_4});
			
			// Only the short keys listed here get a sound; any other name makes getAnimalSound
			// return 0.
			SPECIES_AUDIO = new HashMap<String, Integer>();
			SPECIES_AUDIO.put("bushbaby_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("bbj_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("black_rhino_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("baboon_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("blue_wildebeest_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("brown_hyaena_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("buffalo_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("cheetah_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("elephant_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("fox_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("gemsbok_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("genet_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("hippo_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("honey_badger_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("hyrax_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("impala_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("kudu_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("leopard_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("lion_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("monkey_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("otter_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("porcupine_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("seal_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("spotted_hyaena_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("springbok_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("suricate_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("wild_dog_AUDIO", R.raw.buffalo_audio);
			SPECIES_AUDIO.put("zebra_AUDIO", R.raw.buffalo_audio);
			
			// The keys end in "_VEDIO" to match the lookup in getAnimalVideo.
			SPECIES_VIDEO = new HashMap<String, Integer>();
			SPECIES_VIDEO.put("baboon_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("bbj_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("blesbok_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("blue_wildebeest_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("buffalo_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("cheetah_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("eland_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("elephant_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("gemsbok_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("giraffe_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("hippo_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("hyrax_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("klipspringer_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("kudu_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("lion_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("monkey_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("otter_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("spotted_hyaena_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("springbok_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("squirrel_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("steenbok_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("whale_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("white_rhino_VEDIO", R.raw.buffalo_video);
			SPECIES_VIDEO.put("zebra_VEDIO", R.raw.buffalo_video);
			
			// One thumbnail per short key, so getAnimalThumb never unboxes null for a name from
			// autoCompleterArray.
			SPECIES_THUMB = new HashMap<String, Integer>();
			SPECIES_THUMB.put("bat_THUMB", R.drawable.bat_thumb);
			SPECIES_THUMB.put("bushbaby_THUMB", R.drawable.bushbaby_thumb);
			SPECIES_THUMB.put("baboon_THUMB", R.drawable.baboon_thumb);
			SPECIES_THUMB.put("monkey_THUMB", R.drawable.monkey_thumb);
			SPECIES_THUMB.put("hare_THUMB", R.drawable.hare_thumb);
			SPECIES_THUMB.put("porcupine_THUMB", R.drawable.porcupine_thumb);
			SPECIES_THUMB.put("squirrel_THUMB", R.drawable.squirrel_thumb);
			SPECIES_THUMB.put("brown_hyaena_THUMB", R.drawable.brown_hyaena_thumb);
			SPECIES_THUMB.put("spotted_hyaena_THUMB", R.drawable.spotted_hyaena_thumb);
			SPECIES_THUMB.put("cheetah_THUMB", R.drawable.cheetah_thumb);
			SPECIES_THUMB.put("leopard_THUMB", R.drawable.leopard_thumb);
			SPECIES_THUMB.put("lion_THUMB", R.drawable.lion_thumb);
			SPECIES_THUMB.put("caracal_THUMB", R.drawable.caracal_thumb);
			SPECIES_THUMB.put("wild_cat_THUMB", R.drawable.wild_cat_thumb);
			SPECIES_THUMB.put("fox_THUMB", R.drawable.fox_thumb);
			SPECIES_THUMB.put("wild_dog_THUMB", R.drawable.wild_dog_thumb);
			SPECIES_THUMB.put("bbj_THUMB", R.drawable.bbj_thumb);
			SPECIES_THUMB.put("otter_THUMB", R.drawable.otter_thumb);
			SPECIES_THUMB.put("honey_badger_THUMB", R.drawable.honey_badger_thumb);
			SPECIES_THUMB.put("civet_THUMB", R.drawable.civet_thumb);
			SPECIES_THUMB.put("genet_THUMB", R.drawable.genet_thumb);
			SPECIES_THUMB.put("suricate_THUMB", R.drawable.suricate_thumb);
			SPECIES_THUMB.put("mongoose_THUMB", R.drawable.mongoose_thumb);
			SPECIES_THUMB.put("elephant_THUMB", R.drawable.elephant_thumb);
			SPECIES_THUMB.put("hyrax_THUMB", R.drawable.hyrax_thumb);
			SPECIES_THUMB.put("white_rhino_THUMB", R.drawable.white_rhino_thumb);
			SPECIES_THUMB.put("black_rhino_THUMB", R.drawable.black_rhino_thumb);
			SPECIES_THUMB.put("zebra_THUMB", R.drawable.zebra_thumb);
			SPECIES_THUMB.put("warthog_THUMB", R.drawable.warthog_thumb);
			SPECIES_THUMB.put("hippo_THUMB", R.drawable.hippo_thumb);
			SPECIES_THUMB.put("giraffe_THUMB", R.drawable.giraffe_thumb);
			SPECIES_THUMB.put("blue_wildebeest_THUMB", R.drawable.blue_wildebeest_thumb);
			SPECIES_THUMB.put("blesbok_THUMB", R.drawable.blesbok_thumb);
			SPECIES_THUMB.put("duiker_THUMB", R.drawable.duiker_thumb);
			SPECIES_THUMB.put("springbok_THUMB", R.drawable.springbok_thumb);
			SPECIES_THUMB.put("klipspringer_THUMB", R.drawable.klipspringer_thumb);
			SPECIES_THUMB.put("steenbok_THUMB", R.drawable.steenbok_thumb);
			SPECIES_THUMB.put("impala_THUMB", R.drawable.impala_thumb);
			SPECIES_THUMB.put("gemsbok_THUMB", R.drawable.gemsbok_thumb);
			SPECIES_THUMB.put("buffalo_THUMB", R.drawable.buffalo_thumb);
			SPECIES_THUMB.put("kudu_THUMB", R.drawable.kudu_thumb);
			SPECIES_THUMB.put("eland_THUMB", R.drawable.eland_thumb);
			SPECIES_THUMB.put("waterbuck_THUMB", R.drawable.waterbuck_thumb);
			SPECIES_THUMB.put("dolphin_THUMB", R.drawable.dolphin_thumb);
			SPECIES_THUMB.put("whale_THUMB", R.drawable.whale_thumb);
			SPECIES_THUMB.put("seal_THUMB", R.drawable.seal_thumb);
			
			// Lookups for a short key with no entry here return null from getScientificName.
			SPECIES_SCIENTIFIC_NAME = new HashMap<String, String>();
			SPECIES_SCIENTIFIC_NAME.put("bat_SCIENTIFIC_NAME", "Nycteris thebaica");
			SPECIES_SCIENTIFIC_NAME.put("bushbaby_SCIENTIFIC_NAME", "Galago moholi");
			SPECIES_SCIENTIFIC_NAME.put("baboon_SCIENTIFIC_NAME", "Papio ursinus");
			SPECIES_SCIENTIFIC_NAME.put("monkey_SCIENTIFIC_NAME", "Cercopithecus pygerythrus");
			SPECIES_SCIENTIFIC_NAME.put("hare_SCIENTIFIC_NAME", "Lepus saxatilis");
			SPECIES_SCIENTIFIC_NAME.put("porcupine_SCIENTIFIC_NAME", "Hystrix africaeaustralis");
			SPECIES_SCIENTIFIC_NAME.put("squirrel_SCIENTIFIC_NAME", "Xerus inauris");
			SPECIES_SCIENTIFIC_NAME.put("brown_hyaena_SCIENTIFIC_NAME", "Hyaena brunnea");
			SPECIES_SCIENTIFIC_NAME.put("spotted_hyaena_SCIENTIFIC_NAME", "Crocuta crocuta");
			SPECIES_SCIENTIFIC_NAME.put("cheetah_SCIENTIFIC_NAME", "Acinonyx jubatus");
			SPECIES_SCIENTIFIC_NAME.put("leopard_SCIENTIFIC_NAME", "Panthera pardus");
			SPECIES_SCIENTIFIC_NAME.put("lion_SCIENTIFIC_NAME", "Panthera leo");
			SPECIES_SCIENTIFIC_NAME.put("caracal_SCIENTIFIC_NAME", "Caracal caracal");
			SPECIES_SCIENTIFIC_NAME.put("wild_cat_SCIENTIFIC_NAME", "Felis silvestris lybica");
			SPECIES_SCIENTIFIC_NAME.put("fox_SCIENTIFIC_NAME", "Otocyon megalotis");
			SPECIES_SCIENTIFIC_NAME.put("wild_dog_SCIENTIFIC_NAME", "Lycaon pictus");
			SPECIES_SCIENTIFIC_NAME.put("bbj_SCIENTIFIC_NAME", "Canis mesomelas");
			SPECIES_SCIENTIFIC_NAME.put("otter_SCIENTIFIC_NAME", "Aonyx capensis");
			SPECIES_SCIENTIFIC_NAME.put("honey_badger_SCIENTIFIC_NAME", "Mellivora capensis");
			SPECIES_SCIENTIFIC_NAME.put("civet_SCIENTIFIC_NAME", "Civettictis civetta");
			SPECIES_SCIENTIFIC_NAME.put("genet_SCIENTIFIC_NAME", "Genetta genetta");
			SPECIES_SCIENTIFIC_NAME.put("suricate_SCIENTIFIC_NAME", "Suricata suricatta");
			SPECIES_SCIENTIFIC_NAME.put("mongoose_SCIENTIFIC_NAME", "Helogale parvula");
			SPECIES_SCIENTIFIC_NAME.put("elephant_SCIENTIFIC_NAME", "Loxodonta africana");
			SPECIES_SCIENTIFIC_NAME.put("hyrax_SCIENTIFIC_NAME", "Procavia capensis");
			SPECIES_SCIENTIFIC_NAME.put("white_rhino_SCIENTIFIC_NAME", "Ceratotherium simum");
			SPECIES_SCIENTIFIC_NAME.put("black_rhino_SCIENTIFIC_NAME", "Diceros bicornis");
			SPECIES_SCIENTIFIC_NAME.put("zebra_SCIENTIFIC_NAME", "Equus quagga");
			SPECIES_SCIENTIFIC_NAME.put("warthog_SCIENTIFIC_NAME", "Phacochoerus africanus");
			SPECIES_SCIENTIFIC_NAME.put("hippo_SCIENTIFIC_NAME", "Hippopotamus amphibius");
			SPECIES_SCIENTIFIC_NAME.put("giraffe_SCIENTIFIC_NAME", "Giraffa camelopardalis");
			SPECIES_SCIENTIFIC_NAME.put("blue_wildebeest_SCIENTIFIC_NAME", "Connochaetes taurinus");
			SPECIES_SCIENTIFIC_NAME.put("blesbok_SCIENTIFIC_NAME", "Damaliscus pygargus phillipsi");
			SPECIES_SCIENTIFIC_NAME.put("duiker_SCIENTIFIC_NAME", "Sylvicapra grimmia");
			SPECIES_SCIENTIFIC_NAME.put("springbok_SCIENTIFIC_NAME", "Antidorcas marsupialis");
			SPECIES_SCIENTIFIC_NAME.put("klipspringer_SCIENTIFIC_NAME", "Oreotragus oreotragus");
			SPECIES_SCIENTIFIC_NAME.put("steenbok_SCIENTIFIC_NAME", "Raphicerus campestris");
			SPECIES_SCIENTIFIC_NAME.put("impala_SCIENTIFIC_NAME", "Aepyceros melampus");
			SPECIES_SCIENTIFIC_NAME.put("gemsbok_SCIENTIFIC_NAME", "Oryx gazella");
			SPECIES_SCIENTIFIC_NAME.put("buffalo_SCIENTIFIC_NAME", "Syncerus caffer");
			SPECIES_SCIENTIFIC_NAME.put("kudu_SCIENTIFIC_NAME", "Tragelaphus strepsiceros");
			SPECIES_SCIENTIFIC_NAME.put("eland_SCIENTIFIC_NAME", "Tragelaphus oryx");
			SPECIES_SCIENTIFIC_NAME.put("waterbuck_SCIENTIFIC_NAME", "Kobus ellipsiprymnus");
			SPECIES_SCIENTIFIC_NAME.put("dolphin_SCIENTIFIC_NAME", "Delphinus");
			SPECIES_SCIENTIFIC_NAME.put("whale_SCIENTIFIC_NAME", "Eubalaena australis");
			SPECIES_SCIENTIFIC_NAME.put("seal_SCIENTIFIC_NAME", "Arctocephalus pusillus");
		
	  }
	 
	  /**
	   * Looks up the key exactly as given, with no space replacement: "Gewone_Dolfyn" returns
	   * "dolphin", while "Gewone Dolfyn" returns null. Throws NullPointerException if addDetails
	   * has not yet run.
	   */
	  public static String getSpeciesName(String species){
		  return SPECIES_NAME_HASHMAP.get(species);
			
  }
	
	 /**
	  * Chooses the list for a numbered section: 1 for all names, 2 for seen, 3 for unseen.
	  */
	 public static List<String> getAnimalList(int sectionNumber){
		 
		 Log.e("sectionNumber", "getAnimalList"+sectionNumber);
		 
		 List<String> TEMP_LIST = null;
		
			switch (sectionNumber) {
			
			case 1:
				// Arrays.asList gives a fixed-size list backed by autoCompleterArray, so add or
				// remove on it throws UnsupportedOperationException.
				TEMP_LIST =  Arrays.asList(autoCompleterArray);
				break;
				
			case 2:
				 // Returns the live list rather than a copy, so a caller that changes it also
				 // changes what later calls see.
				 TEMP_LIST = SEEN_ITEM_LIST;
				break;
				
			case 3:
				 TEMP_LIST = UNSEEN_ITEM_LIST;
				break;

		}
			// Any section number other than 1, 2 or 3 falls through the switch and returns null.
			return 	TEMP_LIST;
	 }
	 
	 /**
	  * Returns the live FREE_SPECIES list built by addDetails; before that call it is null.
	  */
	 public static List<String> getAnimalDetailList(){
		 
		return FREE_SPECIES;
	 }
	 
	 /**
	  * Turns a display name into a raw audio resource ID, or 0 when there is none. Example: "Leeu"
	  * becomes "Leeu", then "lion", then "lion_AUDIO", which is found.
	  */
	 public static int getAnimalSound(String species_name){
		  
			Log.e("=========", ""+ species_name);	
		  
		  // For an unknown name the inner get returns null, and string concatenation gives
		  // "null_AUDIO", which is not a key, so the result is 0. The lookup runs twice, once to
		  // test and once to return. A null species_name throws at replace.
		  return (SPECIES_AUDIO.get(SPECIES_NAME_HASHMAP.get(species_name.replace(" ", "_"))+"_AUDIO") != null ? SPECIES_AUDIO.get(SPECIES_NAME_HASHMAP.get(species_name.replace(" ", "_"))+"_AUDIO") : 0);
		  
	  }
	
	  /**
	   * Same path as getAnimalSound with the "_VEDIO" suffix; for example "Luiperd" gives
	   * "leopard_VEDIO", which has no entry, so it returns 0.
	   */
	  public static int getAnimalVideo(String species_name){
		  
			Log.e("=========", ""+ species_name);	
		  
		  return (SPECIES_VIDEO.get(SPECIES_NAME_HASHMAP.get(species_name.replace(" ", "_"))+"_VEDIO") != null ? SPECIES_VIDEO.get(SPECIES_NAME_HASHMAP.get(species_name.replace(" ", "_"))+"_VEDIO") : 0);
		  
	  }
	
	  /**
	   * Unlike the sound and video getters, there is no null check: a missing key makes unboxing
	   * the Integer throw a NullPointerException, for example for a name not in
	   * autoCompleterArray.
	   */
	  public static int getAnimalThumb(String species_name){
		  
		return SPECIES_THUMB.get(SPECIES_NAME_HASHMAP.get(species_name.replace(" ", "_"))+"_THUMB");
		  
	  }
	
	/**
	 * Returns null when the name is unknown, because the built key "null_SCIENTIFIC_NAME" is not
	 * in the map.
	 */
	public static String getScientificName(String species_name){
		
		return SPECIES_SCIENTIFIC_NAME.get(SPECIES_NAME_HASHMAP.get(species_name.replace(" ", "_"))+"_SCIENTIFIC_NAME");
		
	}
	
	/**
	 * Does no space replacement, so a multi-word name must already use underscores. Returns the
	 * shared four-element array, not a copy, or null when the name is unknown.
	 */
	public static int[] getImages(String species){
		return SPECIES_IMAGE.get(SPECIES_NAME_HASHMAP.get(species));
	}
	
	/**
	 * Must run before addDetails. Each entry must match an autoCompleterArray string exactly,
	 * because addDetails uses contains, which compares with equals. A name that matches nothing is
	 * silently treated as free. Calling it again replaces the list, and the change takes effect at
	 * the next addDetails.
	 */
	public static void initializePurchasableList(){
		
		PURCHASABLE_SPECIES	= new ArrayList<String>();
		PURCHASABLE_SPECIES.add("Nagapie");
		PURCHASABLE_SPECIES.add("Blouaap");
		PURCHASABLE_SPECIES.add("Kolhaas");
		PURCHASABLE_SPECIES.add("Ystervark");
		PURCHASABLE_SPECIES.add("Gevlekte Hi‘na");
		PURCHASABLE_SPECIES.add("Jagluiperd");
		PURCHASABLE_SPECIES.add("Rooikat");
		PURCHASABLE_SPECIES.add("Vaalboskat");
		PURCHASABLE_SPECIES.add("Bakoorjakkals");
		PURCHASABLE_SPECIES.add("Wildehond");
		PURCHASABLE_SPECIES.add("Swartrugjakkals");
		PURCHASABLE_SPECIES.add("Groototter");
		PURCHASABLE_SPECIES.add("Ratel");
		PURCHASABLE_SPECIES.add("Siwet");
		PURCHASABLE_SPECIES.add("Kleinkolmuskeljaatkat");
		PURCHASABLE_SPECIES.add("Stokstertmeerkat");
PURCHASABLE_SPECIES.add("Dwergmuishond");
		PURCHASABLE_SPECIES.add("Olifant");
		PURCHASABLE_SPECIES.add("Klipdassie");
		PURCHASABLE_SPECIES.add("Witrenoster");
		PURCHASABLE_SPECIES.add("Swartrenoster");
		PURCHASABLE_SPECIES.add("Vlaktesebra");
		PURCHASABLE_SPECIES.add("Vlakvark");
		PURCHASABLE_SPECIES.add("Seekoei");
		PURCHASABLE_SPECIES.add("Kameelperd");
		PURCHASABLE_SPECIES.add("Blouwildebees");
		PURCHASABLE_SPECIES.add("Blesbok");
		PURCHASABLE_SPECIES.add("Grysduiker");
		PURCHASABLE_SPECIES.add("Springbok");
		PURCHASABLE_SPECIES.add("Klipspringer");
		PURCHASABLE_SPECIES.add("Steenbok");
		PURCHASABLE_SPECIES.add("Rooibok");
		PURCHASABLE_SPECIES.add("Gemsbok");
		PURCHASABLE_SPECIES.add("Buffel");
		PURCHASABLE_SPECIES.add("Koedoe");
		PURCHASABLE_SPECIES.add("Eland");
		PURCHASABLE_SPECIES.add("Waterbok");
		PURCHASABLE_SPECIES.add("Gewone Dolfyn");
		PURCHASABLE_SPECIES.add("Suidkaper");
		PURCHASABLE_SPECIES.add("Kaapse Pelsrob");
		
	}
	  

}
