/*
 * Keeps a ten-slot ranking of dead heroes per difficulty, one Java-serialized Player per file, and
 * inserts the given player if they rank high enough. doInBackground loads slots 0 to 9, adding a
 * null for any slot that fails to load. compareWithCurrentPlayer then picks the insert index, and
 * checkAddPlayer rewrites the files from that index down. Difficulties 0 and 1 use separate file
 * name prefixes.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.game.entities.Player;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SaveDeadHero extends AsyncTask<String, Void, Integer> {

    Context mContext;
    Player player;

    public SaveDeadHero(Context context, Player player){
        this.mContext = context;
        this.player = player;
    }

    @Override
    protected Integer doInBackground(String... params){

        try {
            List<Player> highestLevel = new ArrayList<>(10);
            for(int i = 0; i<10; i++){
                try {
                    loadPlayerData(highestLevel, player.getDifficulty(), i);
                } catch(Exception e){
                    highestLevel.add(null);
                }
            }
            // The starting rank is 11, one past the table, so a player who loses to slot 9 keeps a
            // rank that checkAddPlayer rejects.
            int toAdd = compareWithCurrentPlayer(highestLevel, highestLevel.size() + 1);
            checkAddPlayer(highestLevel, player.getDifficulty(), toAdd);
        } catch(Exception e) {
            return 0;
        }

        return 1;
    }

    private void checkAddPlayer(List<Player> highestLevel, int difficulty, int toAdd) throws IOException {
        // Inserting shifts later heroes down by one. Only slots toAdd through 9 are rewritten, so
        // the hero pushed to index 10 drops out, and null entries leave their files as they were.
        if(toAdd < 10){
            if(highestLevel.size() > toAdd){
                highestLevel.add(toAdd, player);
            } else{
                highestLevel.add(player);
            }

            for(int i = toAdd; i<10; i++){
                Player p = null;
                try{
                    p= highestLevel.get(i);
                }catch(Exception e){
                    p = null;
                }

                if(p != null){

                    String saveName = "";
                    if(difficulty == 0){
                        saveName = "SAVE_DEAD_HEROES_" + i+".txt";
                    } else if (difficulty == 1){
                        saveName = "SAVE_DEAD_HEROES_DIFF_" + i +".txt";
                    }

                    FileOutputStream fos = mContext.openFileOutput(saveName, Context.MODE_PRIVATE);
                    ObjectOutputStream os = new ObjectOutputStream(fos);
                    os.writeObject(p);
                    os.close();
                }
            }
        }
    }

    // Walks up from the bottom; returns the slot just below the first hero who beats the player,
    // or the initial rank if the last hero already beats them.
    private int compareWithCurrentPlayer(List<Player> list, int playersAddedRank){
        for(int i = list.size() - 1; i>=0; i--){
            Player p = list.get(i);
            // A hero beats the player with a higher level, or with the same level and more gold; a
            // full tie ranks the player above. Example: slots 0 to 4 hold levels 10, 8, 6, 4 and
            // 2, the rest are null, and the player is level 5. The nulls move the rank down to 5,
            // levels 2 and 4 lower it to 3, and level 6 wins, so 3 is returned.
            if(p != null && (player.getLevel() < p.getLevel()
                    || player.getLevel() == p.getLevel() && player.getGold() < p.getGold())){
                return playersAddedRank;
            }
            playersAddedRank = i;
        }
        return playersAddedRank;
    }

    private void loadPlayerData(List<Player> highestLevel, int difficulty, int i) throws IOException, ClassNotFoundException {
        ObjectInputStream is = null;
        FileInputStream stream = null;
        if (difficulty == 0) {
            stream = mContext.openFileInput("SAVE_DEAD_HEROES_" + i+".txt");
        } else if (difficulty == 1) {
            stream = mContext.openFileInput("SAVE_DEAD_HEROES_DIFF_" + i+".txt");
        }
        is = new ObjectInputStream(stream);
        Player p = (Player) is.readObject();
        highestLevel.add(p);
        is.close();
    }

}
