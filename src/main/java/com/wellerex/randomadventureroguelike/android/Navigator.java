/*
 * Switches between the game's screens and opens its modal prompts, all through Intents built on
 * the Activity passed in. Screen changes follow one pattern: start the target, set a slide
 * animation, then finish the caller so it leaves the back stack. Most prompts target
 * PrompterBaseActivity with string extras "title", "text", "accept" and an optional "cancel", plus
 * flags such as "cancelable" and sometimes a game object under its own key. Each prompt is started
 * for a result with a fixed request code, so the calling Activity's onActivityResult tells the
 * prompts apart by that code. Share and rate hand off to other apps and leave the caller running.
 */
package com.wellerex.randomadventureroguelike.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CemeteryActivity;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.CraftChooseIngredientsPrompterActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.GemologistGemsPrompterActivity;
import com.wellerex.randomadventureroguelike.android.activity.LevelUpPrompterActivity;
import com.wellerex.randomadventureroguelike.android.activity.MainActivity;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelike.android.activity.PrompterProphetActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;

/**
 * Has no fields, so one instance can be shared freely; every call depends only on its arguments
 * and the Activity it is given.
 */
public class Navigator {

    /**
     * Returns to the main screen with "SHOW_AD_INTERSTITIAL" set to true for MainActivity to read.
     * It is the only screen change that uses the left-slide animations; the others slide right, so
     * backing out looks reversed. finish() runs after startActivity so the current screen is
     * removed and Back does not return to it.
     */
    public void navigateToMainActivity(Activity activity) {
        Intent intent = MainActivity.getCallingIntent(activity);
        intent.putExtra("SHOW_AD_INTERSTITIAL", true);
        activity.startActivity(intent);
        // overridePendingTransition applies to the transition just requested, so it has to follow
        // startActivity and come before any other navigation.
        activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        activity.finish();
    }

    /**
     * Same start, animate, finish sequence as the other forward screen changes; only the target
     * Activity differs.
     */
    public void navigateToMenuActivity(Activity activity) {
        activity.startActivity(MenuActivity.getCallingIntent(activity));
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        activity.finish();
    }

    /**
     * Opens the cemetery screen and finishes the caller, so Back from the cemetery cannot resume
     * the screen that opened it.
     */
    public void navigateToCemeteryActivity(Activity activity) {
        activity.startActivity(CemeteryActivity.getCallingIntent(activity));
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        activity.finish();
    }

    /**
     * Opens the collections screen with the same right-slide transition and finishes the caller.
     */
    public void navigateToCollectionsActivity(Activity activity) {
        activity.startActivity(CollectionsActivity.getCallingIntent(activity));
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        activity.finish();
    }

    /**
     * Resumes a run: both the Game and the Player go to GameActivity.getCallingIntentContinue,
     * which decides how they are packed into the Intent.
     */
    public void navigateToGameActivityContinue(Activity activity, Game game, Player player) {
        activity.startActivity(GameActivity.getCallingIntentContinue(activity, game, player));
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        activity.finish();
    }

    /**
     * Starts a fresh run: only the Player is passed, and getCallingIntentNew builds the Intent, so
     * GameActivity starts without a saved Game.
     */
    public void navigateToGameActivityNew(Activity activity, Player player) {
        activity.startActivity(GameActivity.getCallingIntentNew(activity, player));
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        activity.finish();
    }

    /**
     * Opens the system chooser with a plain-text share of the store page. The page is built from
     * getPackageName(), so it follows the installed package id and needs no change per build. The
     * caller is not finished, so the user comes back to it after sharing.
     */
    public void navigateToShare(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Random Adventure Roguelike");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Tries the store app's market: scheme first. If no installed app handles it, startActivity
     * throws ActivityNotFoundException and the catch opens the same page over http in whatever
     * handles web links. The fallback call has no try of its own, so a device with neither handler
     * still throws.
     */
    public void navigateToRate(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of history once the user leaves it. NEW_DOCUMENT
        // with MULTIPLE_TASK opens it as a separate task rather than on top of this game's task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }


    /**
     * Asks for confirmation before a new game. The message is built as font-tag markup: the
     * question, two line breaks, then the loss warning inside parentheses in its own color span.
     * The request code 4 is what the caller checks in onActivityResult before it acts on the
     * answer.
     */
    public void openStartNewGameDialog(Activity activity) {
        String text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_menu_really_start_a_new_game) + "</font><br/><br/><font color=\"#FFFFFF\">(</font><font color=\"#ff0000\">" + activity.getString(R.string.text_menu_you_will_lose_your_current_game) + "</font><font color=\"#FFFFFF\">)</font>";
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("title", activity.getString(R.string.text_menu_new_game));
        // "cancelable" true lets the prompt be dismissed without choosing; the explicit "cancel"
        // label gives a second button as well.
        intent.putExtra("cancelable", true);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Shows the initial update message with only an accept label and request code 100; unlike the
     * new-game prompt, no "cancel" label is supplied.
     */
    public void openInitialMessageDialog(Activity activity) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("title", activity.getString(R.string.text_update));
        intent.putExtra("cancelable", true);
        intent.putExtra("text", activity.getString(R.string.text_menu_initial_message));
        intent.putExtra("accept", activity.getString(R.string.final_message_ok));
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Death notice: only an OK label and "cancelable" false, so the user has to accept it. Request
     * code 19 is shared by many informational prompts here (death, consider, island, craft info,
     * item info, both villager prompts, both prophet messages and pet info), so a result with 19
     * cannot tell the caller which of them closed.
     */
    public void openDeadMessageDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("text", text);
        intent.putExtra("title", activity.getString(R.string.text_dead));
        intent.putExtra("cancelable", false);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Uses the caller's name as the title and its text as the body, with a single non-cancelable
     * OK.
     */
    public void openConsiderDialog(Activity activity, String text, String name) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", name);
        intent.putExtra("cancelable", false);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Victory prompt with request code 20. The Monster rides along as "extraMonster" and
     * combatUsedPet as its own boolean, so the result path can act on the defeated monster and on
     * whether a pet fought. putExtra only accepts a Monster because it is Serializable or
     * Parcelable, so it travels as a copy and not as a live reference.
     */
    public void openMonsterKilledDialog(Activity activity, String text, Monster monster, boolean combatUsedPet) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_victory) + "</font>");
        intent.putExtra("cancelable", false);
        intent.putExtra("extraMonster", monster);
        intent.putExtra("combatUsedPet", combatUsedPet);
        activity.startActivityForResult(intent, 20);
    }

    /**
     * Island arrival message: fixed island title, non-cancelable, shared code 19.
     */
    public void openArrivedIslandDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", activity.getString(R.string.text_island));
        intent.putExtra("cancelable", false);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Announces a new pet with request code 27. The Pet goes under "pet" rather than an
     * "extra"-prefixed key, and no "cancelable" extra is set, so the prompter falls back to its
     * own default for that flag.
     */
    public void openNewPetDialog(Activity activity, String title, String text, Pet pet) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", title);
        intent.putExtra("pet", pet);
        activity.startActivityForResult(intent, 27);
    }


    /**
     * Bar offer with OK and Cancel and request code 14. The title is the bar string in its own
     * color span; no "cancelable" flag is passed.
     */
    public void openBarDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("title", "<font color=\"#51C532\">" + activity.getString(R.string.text_bar) + "</font>");
        activity.startActivityForResult(intent, 14);
    }

    /**
     * Inn offer, built like the bar prompt but with request code 15 and a different title color.
     */
    public void openInnDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("title", "<font color=\"#2A93FF\">" + activity.getString(R.string.text_inn) + "</font>");
        activity.startActivityForResult(intent, 15);
    }

    /**
     * Skill master offer, same shape as bar and inn, with request code 16.
     */
    public void openSkillMasterDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("title", "<font color=\"#a2569c\">" + activity.getString(R.string.text_skill_master) + "</font>");
        activity.startActivityForResult(intent, 16);
    }

    /**
     * Purchase confirmation for a Craft with request code 21. "cancelable" is true, and the Craft
     * goes as "extraCraft" so the result handler can tell which item the answer refers to.
     */
    public void openBuyCraftDialog(Activity activity, String text, Craft craft) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("title", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_buy_craft) + "</font>");
        intent.putExtra("cancelable", true);
        intent.putExtra("extraCraft", craft);
        activity.startActivityForResult(intent, 21);
    }

    /**
     * Read-only craft details. The title adds only a closing </font> after the name, so
     * craft.getType().getColor() has to return the matching opening font tag; otherwise the markup
     * is unbalanced.
     */
    public void openCraftInfoDialog(Activity activity, String text, Craft craft) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", craft.getType().getColor() + craft.getName() + "</font>");
        intent.putExtra("cancelable", false);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Generic item info with the title and text supplied by the caller; non-cancelable with the
     * shared code 19.
     */
    public void openItemInfoDialog(Activity activity, String title, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", title);
        intent.putExtra("cancelable", false);
        activity.startActivityForResult(intent, 19);
    }


    /**
     * Chest prompt with request code 13. Unlike the other two-button prompts, the accept and
     * cancel labels come from the caller (openChest and ignoreChest) instead of string resources.
     */
    public void openChestDialog(Activity activity, String text, String openChest, String ignoreChest) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", openChest);
        intent.putExtra("cancel", ignoreChest);
        intent.putExtra("title", "<font color=\"#CC6600\">" + activity.getString(R.string.text_chest) + "</font>");
        activity.startActivityForResult(intent, 13);
    }

    /**
     * Druid offer: OK and Cancel, cancelable, request code 25.
     */
    public void openDruidDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("cancelable", true);
        intent.putExtra("title", "<font color=\"#0EFF09\">" + activity.getString(R.string.text_druid) + "</font>");
        activity.startActivityForResult(intent, 25);
    }

    /**
     * Wise character's request with request code 32. The body puts a literal 10 right before the
     * orb word, separated by its own colored spans, followed by two more paragraphs. The buttons
     * use the "do it" and "not yet" strings instead of OK and Cancel.
     */
    public void openWiseDialog(Activity activity, String title) {
        String text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_wise_dialog_01) + " </font><font color=\"#FFFFFF\">10 </font><font color=\"#FE2EF7\">" + activity.getString(R.string.text_orb) + "</font><font color=\"#FFFFFF\">...</font><br/><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_wise_dialog_02) + "</font><br/><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_wise_dialog_03) + "</font>";
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_do_it));
        intent.putExtra("cancel", activity.getString(R.string.text_not_yet_capitalized));
        intent.putExtra("cancelable", true);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 32);
    }

    /**
     * Closing wise message: three paragraphs joined by double line breaks, a single non-cancelable
     * OK, and request code 36, so the caller can react to the end of that thread separately from
     * code 32.
     */
    public void openWiseFinishDialog(Activity activity, String title) {
        String text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_wise_dialog_final_01) + " </font><br/><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_wise_dialog_final_02) + "</font><br/><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_wise_dialog_final_03) + "</font>";
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancelable", false);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 36);
    }

    /**
     * Villager with no quest to give: a fixed one-line message wrapped in a font span, sent with
     * the shared code 19.
     */
    public void openVillagerNoQuestDialog(Activity activity, String title) {
        String text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_villager_dialog_not_quest) + "</font>";
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", title);
        intent.putExtra("cancelable", false);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Villager reply whose text is built by the caller; same non-cancelable shape and code 19 as
     * the no-quest prompt.
     */
    public void openVillagerAnswerDialog(Activity activity, String title, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", title);
        intent.putExtra("cancelable", false);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Offers a Quest: the only button is labelled "accept", the prompt cannot be dismissed, and
     * the Quest goes as "extraQuest" with request code 17.
     */
    public void openQuestDialog(Activity activity, String text, Quest quest) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_accept));
        intent.putExtra("title", activity.getString(R.string.text_quest));
        intent.putExtra("cancelable", false);
        intent.putExtra("extraQuest", quest);
        activity.startActivityForResult(intent, 17);
    }

    /**
     * Quest completion uses the same "extraQuest" key as the offer but request code 18, so one
     * handler can read the quest while the code tells offer and completion apart.
     */
    public void openCompleteQuestDialog(Activity activity, String text, Quest quest) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", activity.getString(R.string.text_quest));
        intent.putExtra("cancelable", false);
        intent.putExtra("extraQuest", quest);
        activity.startActivityForResult(intent, 18);
    }


    /**
     * Merchant offer: OK and Cancel, cancelable, request code 10.
     */
    public void openMerchantDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("cancelable", true);
        intent.putExtra("title", "<font color=\"#FFD700\">" + activity.getString(R.string.text_merchant) + "</font>");
        activity.startActivityForResult(intent, 10);
    }

    /**
     * Jeweler offer, same shape as the merchant prompt, with request code 12.
     */
    public void openJewelerDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("cancelable", true);
        intent.putExtra("title", "<font color=\"#0EBFE9\">" + activity.getString(R.string.text_jeweler) + "</font>");
        activity.startActivityForResult(intent, 12);
    }

    /**
     * Grave message: a single non-cancelable OK with request code 24, so unlike the code-19
     * notices its result can be handled on its own.
     */
    public void openGraveDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancelable", false);
        intent.putExtra("title", "<font color=\"#DDDDDD\">" + activity.getString(R.string.text_grave) + "</font>");
        activity.startActivityForResult(intent, 24);
    }

    /**
     * Gemologist offer with request code 28. Accepting is expected to lead to
     * openGemologistAcceptDialog, which uses code 29.
     */
    public void openGemologistDialog(Activity activity, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("cancelable", true);
        intent.putExtra("title", "<font color=\"#0EBFE9\">" + activity.getString(R.string.text_gemologist) + "</font>");
        activity.startActivityForResult(intent, 28);
    }

    /**
     * Gambler prompt with request code 11. The accept label carries its own font markup, and the
     * caller's acceptable flag is forwarded under "acceptable" for the prompter to read; no
     * "cancelable" flag is set.
     */
    public void openGamblerDialog(Activity activity, String text, boolean acceptable) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("title", "<font color=\"#FFD700\">" + activity.getString(R.string.text_gambler) + "</font>");
        intent.putExtra("accept", "<font color=\"#000000\">" + activity.getString(R.string.text_play) + "!</font>");
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("acceptable", acceptable);
        intent.putExtra("text", text);
        activity.startActivityForResult(intent, 11);
    }


    /**
     * Hands the Craft and Player to CraftChooseIngredientsPrompterActivity, which builds its own
     * Intent; the result comes back under request code 30.
     */
    public void openCraftChooseIngredientsPrompterActivity(Activity activity, Craft craft, Player player) {
        Intent intent = CraftChooseIngredientsPrompterActivity.getCallingIntent(activity, craft, player);
        activity.startActivityForResult(intent, 30);
    }

    /**
     * Opens the gem selection screen for the Player with request code 29; its Intent is built by
     * GemologistGemsPrompterActivity.
     */
    public void openGemologistAcceptDialog(Activity activity, Player player) {
        Intent intent = GemologistGemsPrompterActivity.getCallingIntent(activity, player);
        activity.startActivityForResult(intent, 29);
    }

    /**
     * Level-up screen for the Player with request code 22; LevelUpPrompterActivity builds the
     * Intent.
     */
    public void openLevelUpDialog(Activity activity, Player player) {
        Intent intent = LevelUpPrompterActivity.getCallingIntent(activity, player);
        activity.startActivityForResult(intent, 22);
    }

    /**
     * Stash capacity offer: OK and Cancel with request code 33, title and text supplied by the
     * caller.
     */
    public void openIncreaseStashCapacity(Activity activity, String title, String text) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 33);
    }

    /**
     * Takes a GameActivity rather than any Activity, so it can only be called from the game
     * screen. It passes prophet.getQuest().getDescriptionList() to the prophet prompter, so the
     * Prophet must already hold a Quest; otherwise a NullPointerException is thrown before
     * anything opens. Request code 34.
     */
    public void openProphetDialog(GameActivity activity, Prophet prophet, Player player) {
        Intent intent = PrompterProphetActivity.getCallingIntent(activity, prophet.getQuest().getDescriptionList(), player);
        activity.startActivityForResult(intent, 34);
    }

    /**
     * Sailing confirmation: OK and Cancel with request code 35; neither "cancelable" nor any game
     * object is attached.
     */
    public void openSailDialog(Activity activity) {
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("title", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_sail) + "</font>");
        intent.putExtra("text", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_do_you_want_to_sail_to_another_island) + "</font>");
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        activity.startActivityForResult(intent, 35);
    }

    /**
     * Starts from PrompterBaseActivity.getCallingIntent instead of new Intent, then adds the same
     * extras. The rumour is five colored spans joined by plain spaces placed outside the tags,
     * ending in a white ellipsis, and it uses the shared code 19.
     */
    public void openRumourProphet(Activity activity) {
        Intent intent = PrompterBaseActivity.getCallingIntent(activity);
        intent.putExtra("title", "<font color=\"#FE2EF7\">" + activity.getString(R.string.text_prophet_name) + "</font>");
        intent.putExtra("text", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_hear_the_rumour_about_a) + "</font> " +
                "<font color=\"#FE2EF7\">" + activity.getString(R.string.text_prophet_name) + "</font> " +
                "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_at_the) + "</font> " +
                "<font color=\"#FFD700\">" + activity.getString(R.string.text_locationtype_temple) + "</font> " +
                "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_waiting_for_the_chosen_hero) + "</font><font color=\"#FFFFFF\">...</font>");
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Follow-up to the prophet: points the player to the wise character, built like the rumour
     * prompt and also on code 19.
     */
    public void openProphetNowFindTheTemple(Activity activity) {
        Intent intent = PrompterBaseActivity.getCallingIntent(activity);
        intent.putExtra("title", "<font color=\"#FE2EF7\">" + activity.getString(R.string.text_prophet_name) + "</font>");
        intent.putExtra("text", "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_now_you_have_to_find_the) +
                " </font><font color=\"#FE2EF7\">" + activity.getString(R.string.text_wise_name) + "</font><font color=\"#FFFFFF\">...</font>");
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Shows a Pet's stats. The title is the name with the level in parentheses. The body lists
     * energy as current/max, attack, experience as current over
     * Experience.getExpNeededByLevel(level), and total experience. For example, a level 3 pet with
     * 40 experience shows "40/" followed by whatever getExpNeededByLevel(3) returns. Only an OK
     * label is set, and the result uses the shared code 19.
     */
    public void openPetInfo(Activity activity, Pet pet) {
        String title = "<font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + pet.getLevel() + "</font><font color=\"#FFFFFF\">)</font>";
        String text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_energy_caps) + ": </font><font color=\"#00ff00\">" + pet.getEnergy() + "</font><font color=\"#FFFFFF\">/</font><font color=\"#00ff00\">" + pet.getMaxEnergy() + "</font>" +
                "<br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_attack_caps) + ": </font><font color=\"#ff1a1a\">" + pet.getAttack() + "</font>" +
                "<br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_exp_caps) + ": </font><font color=\"#00f0f0\">" + pet.getExperience() + "</font><font color=\"#FFFFFF\">/</font><font color=\"#00f0f0\">" + Experience.getExpNeededByLevel(pet.getLevel()) + "</font>" +
                "<br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_total_exp_caps) + ": </font><font color=\"#00f0f0\">" + pet.getTotalExperience() + "</font>";
        Intent intent = PrompterBaseActivity.getCallingIntent(activity);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        activity.startActivityForResult(intent, 19);
    }

}
