/*
 * Loads monster definitions from the bundled asset monsters_data.xml with a pull parser, producing
 * one MonsterData per MonsterData element. parseXML walks the events in order and sends each start
 * tag to getMonsterData. That method either begins a new record or lets setCurrentMonsterData fill
 * one field. The record in progress is passed back as a return value and is appended to the list
 * when its closing tag arrives.
 */
package com.wellerex.randomadventureroguelike.game.io.parser;

import android.content.Context;

import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParser {

    private Context mContext;

    XmlPullParserFactory pullParserFactory;

    public XmlParser(Context context) {
        this.mContext = context;
    }

    public List<MonsterData> obtainMonstersData() {
        try {

            pullParserFactory = XmlPullParserFactory.newInstance();

            XmlPullParser parser = pullParserFactory.newPullParser();

            InputStream in_s = mContext.getApplicationContext().getAssets().open("monsters_data.xml");
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in_s, null);

            return parseXML(parser);
        } catch (XmlPullParserException | IOException ignored) {
        }
        return null;
    }

    private List<MonsterData> parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<MonsterData> monstersDataList = null;
        // A freshly set-up parser reports START_DOCUMENT first, and that case creates the list
        // before any record can be added.
        int eventType = parser.getEventType();
        MonsterData currentMonsterData = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    monstersDataList = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    currentMonsterData = getMonsterData(parser, currentMonsterData);
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    // The closing tag is matched ignoring case, while getMonsterData needs an
                    // exact "MonsterData" to start a record.
                    if (name.equalsIgnoreCase("MonsterData")) {
                        if (currentMonsterData != null) {
                            monstersDataList.add(currentMonsterData);
                        }
                    }
            }
            // nextText has already moved the parser onto each field's end tag, so those end tags
            // never reach the switch; only record and wrapper end tags do.
            eventType = parser.next();
        }

        return monstersDataList;
    }

    private MonsterData getMonsterData(XmlPullParser parser, MonsterData currentMonsterData) throws XmlPullParserException, IOException {
        String name = parser.getName();

        // Tags met before the first MonsterData element, such as a root wrapper, leave the current
        // record null and are ignored.
        if (name.equals("MonsterData")) {
            currentMonsterData = new MonsterData();
        } else if (currentMonsterData != null) {
            setCurrentMonsterData(parser, currentMonsterData, name);
        }
        return currentMonsterData;
    }

    private void setCurrentMonsterData(XmlPullParser parser, MonsterData currentMonsterData,
                                       String name) throws XmlPullParserException, IOException {
        // Each branch reads the element's text with nextText; tag names not listed here are
        // skipped without reading. Numeric fields use Integer.parseInt, so "12" becomes 12 while
        // "12.5" throws.
        if (name.equals("monsterId")) {
            currentMonsterData.setMonsterId(parser.nextText());
        } else if (name.equals("name")) {
            currentMonsterData.setName(parser.nextText());
        } else if (name.equals("description")) {
            currentMonsterData.setDescription(parser.nextText());
        } else if (name.equals("attack")) {
            currentMonsterData.setAttack(Integer.parseInt(parser.nextText()));
        } else if (name.equals("defense")) {
            currentMonsterData.setDefense(Integer.parseInt(parser.nextText()));
        } else if (name.equals("speed")) {
            currentMonsterData.setSpeed(Integer.parseInt(parser.nextText()));
        } else if (name.equals("goldMultiplier")) {
            currentMonsterData.setGoldMultiplier(Integer.parseInt(parser.nextText()));
        } else if (name.equals("align")) {
            // align, monsterType and attackDescription must match an enum constant name exactly,
            // since valueOf is case-sensitive.
            currentMonsterData.setAlign(MonsterAlign.valueOf(parser.nextText()));
        } else if (name.equals("experienceMultiplier")) {
            currentMonsterData.setExperienceMultiplier(Integer.parseInt(parser.nextText()));
        } else if (name.equals("monsterType")) {
            currentMonsterData.setMonsterType(MonsterType.valueOf(parser.nextText()));
        } else if (name.equals("attackDescription")) {
            currentMonsterData.setAttackType(MonsterAttackType.valueOf(parser.nextText()));
        }
    }

}
