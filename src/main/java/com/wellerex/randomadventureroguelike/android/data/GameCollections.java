/*
 * Keeps the player's collection progress in four arrays (monsters, ring spells, fishes and
 * plants), each entry holding flags and counters. The constructor rebuilds all four arrays at the
 * current game-data sizes and copies flags from any collection the RARSystem already holds. It
 * then installs itself on that system and starts a SaveCollections task. Callers then mark
 * progress through the id-taking methods and read completion through the percentage methods.
 * Monster methods taking a String id treat it as one-based, while every int-taking method indexes
 * its array directly.
 */
package com.wellerex.randomadventureroguelike.android.data;

import android.content.Context;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.general.constants.Ringspells;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveCollections;

import java.io.Serializable;

public class GameCollections implements Serializable{

	//Monster Collection
	private MonsterCollectionData[] monsterCollectionDatas;
	private RingspellCollectionData[] ringspellCollectionDatas;
	private FishesCollectionData[] fishesCollectionDatas;
	private PlantsCollectionData[] plantsCollectionDatas;
	
	/**
	 * Needs a RARSystem whose monster data list is loaded, since its size fixes the monster array
	 * length; only flags are carried over from the previous collection, so counters such as kill
	 * or fish quantities restart at zero.
	 */
	public GameCollections(Context context, RARSystem arr_system) {
		
		// Holds the old monster array; inside the loop below the unqualified name means this
		// local, while this.monsterCollectionDatas is the new array.
		MonsterCollectionData[] monsterCollectionDatas;
		boolean exists = false;
		// Ringspell, fish and plant arrays copied here are rebuilt further down, keeping their old
		// flags.
		if(arr_system.getGameCollections()!=null) {
			ringspellCollectionDatas = arr_system.getGameCollections().getRingspellCollectionDatas();
			fishesCollectionDatas = arr_system.getGameCollections().getFishesCollectionDatas();
			plantsCollectionDatas = arr_system.getGameCollections().getPlantsCollectionDatas();
		}
		if(arr_system.getGameCollections()!=null) {
			monsterCollectionDatas = arr_system.getGameCollections().getMonsterCollectionDatas();
			exists = true;
		} else {
			monsterCollectionDatas = null;
		}
		// Sized from the current monster list, so a stored collection with a different monster
		// count is stretched or cut to the present count.
		this.monsterCollectionDatas = new MonsterCollectionData[arr_system.getMonstersData().size()];
	
		for(int i=0;i<this.monsterCollectionDatas.length;i=i+1) {
			this.monsterCollectionDatas[i] = new MonsterCollectionData(i);
			if(exists) {
				// Keep the flags of the previously stored monster collection, if any
				try {
					// If the old array is shorter, reading past its end throws, the catch swallows
					// it and the entry keeps false flags; old length 10 and new length 12 leave
					// entries 10 and 11 unset.
					this.monsterCollectionDatas[i].setSeen(monsterCollectionDatas[i].isSeen());
					this.monsterCollectionDatas[i].setKilled(monsterCollectionDatas[i].isKilled());
					this.monsterCollectionDatas[i].setPet(monsterCollectionDatas[i].isPet());
				} catch(Exception e) {}
			}
		}
		
		// Read from the field copied at the top; it is only dereferenced when exists is true, the
		// same condition under which it was assigned.
		RingspellCollectionData[] oldRingspells = this.ringspellCollectionDatas;
		this.ringspellCollectionDatas = new RingspellCollectionData[Ringspells.getSpellsNames().length];
		
		for(int i=0;i<this.ringspellCollectionDatas.length;i=i+1) {
			this.ringspellCollectionDatas[i] = new RingspellCollectionData(i);
			if(exists) {
				try {
					this.ringspellCollectionDatas[i].setGotten(oldRingspells[i].isGotten());
				} catch(Exception e) {}
			}
		}
		
		FishesCollectionData[] oldFishes = fishesCollectionDatas;
		fishesCollectionDatas = new FishesCollectionData[Fishes.FISHES_NAMES.length];
		for(int i=0;i<this.fishesCollectionDatas.length;i=i+1) {
			fishesCollectionDatas[i] = new FishesCollectionData(i);
			if(exists) {
				try {
					fishesCollectionDatas[i].setFished(oldFishes[i].isFished());
				} catch(Exception e) {}
			}
		}

		PlantsCollectionData[] oldPlants = plantsCollectionDatas;
		plantsCollectionDatas = new PlantsCollectionData[Plants.PLANTS_NAMES.length];
		for(int i=0;i<this.plantsCollectionDatas.length;i=i+1) {
			plantsCollectionDatas[i] = new PlantsCollectionData(i);
			if(exists) {
				try {
					plantsCollectionDatas[i].setGathered(oldPlants[i].isGathered());
				} catch(Exception e) {}
			}
		}
		
		this.setMonsterCollectionDatas(this.monsterCollectionDatas);
		this.setFishesCollectionDatas(this.fishesCollectionDatas);
		this.setPlantsCollectionDatas(this.plantsCollectionDatas);
		this.setRingspellCollectionDatas(this.ringspellCollectionDatas);
		
		// Installed on the system before the SaveCollections task is created with that same
		// system.
		arr_system.setGameCollections(this);
		new SaveCollections(context, arr_system).execute();
	}

	/**
	 * The String id is parsed and reduced by one, so "1" addresses index 0; a non-numeric id
	 * throws NumberFormatException, and "0" or an id past the end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void increaseMonsterKilled(String arrS_monsterId) {
		monsterCollectionDatas[Integer.parseInt(arrS_monsterId)-1].increaseQuantityKilled();
	}

	public void setMonsterSeen(String arrS_monsterId) {
		monsterCollectionDatas[Integer.parseInt(arrS_monsterId)-1].setSeen(true);
	}
	public void setMonsterKilled(String arrS_monsterId) {
		monsterCollectionDatas[Integer.parseInt(arrS_monsterId)-1].setKilled(true);
	}
	public boolean isMonsterSeen(String arrS_monsterId) {
		return monsterCollectionDatas[Integer.parseInt(arrS_monsterId)-1].isSeen();
	}

	public MonsterCollectionData[] getMonsterCollectionDatas() {
		return monsterCollectionDatas;
	}

	public FishesCollectionData[] getFishesCollectionDatas() {
		return fishesCollectionDatas;
	}

	public boolean isFishFished(int arri_position) {
		return fishesCollectionDatas[arri_position].isFished();
	}

	public int getFishFishedTimes(int arri_fishId) {
		return fishesCollectionDatas[arri_fishId].getAmountFished();
	}

	/**
	 * Only sets the flag; the fished count is raised separately by increaseFishQuantityFished, and
	 * plants follow the same split.
	 */
	public void setFishFished(int arri_fishId) {
		fishesCollectionDatas[arri_fishId].setFished(true);
	}
	
	public void increaseFishQuantityFished(int arri_fishId) {
		fishesCollectionDatas[arri_fishId].increaseQuantityFished();
		
	}
	
	public PlantsCollectionData[] getPlantsCollectionDatas() {
		return plantsCollectionDatas;
	}

	public void setGatheredPlant(int arri_plantId) {
		plantsCollectionDatas[arri_plantId].setGathered(true);
	}
	
	public void increasePlantQuantityGathered(int arri_plantId) {
		plantsCollectionDatas[arri_plantId].increaseAmountGathered();
	}

	public int getPlantQuantityGathered(int arri_plantId) {
		return plantsCollectionDatas[arri_plantId].getAmountGathered();
	}

	public boolean isPlantGathered(int arri_plantId) {
		return plantsCollectionDatas[arri_plantId].isGathered();
	}
	
	/**
	 * Counts killed monsters, not seen ones, and truncates: 3 killed of 8 gives 0.375 × 100 =
	 * 37.5, returned as 37. An empty array gives 0/0 = NaN in float, which the int cast turns into
	 * 0.
	 */
	public int getMonstersPercentage() {
		int arri_count = 0;
		int monstersNumber = monsterCollectionDatas.length;
		for(MonsterCollectionData monster:monsterCollectionDatas) {
			if(monster.isKilled()) arri_count = arri_count + 1;
		}
		return (int)((float)arri_count/(float)monstersNumber*100);
	}
	
	public int getFishesPercentage() {
		int arri_count = 0;
		int fishesNumber = fishesCollectionDatas.length;
		for(FishesCollectionData fish:fishesCollectionDatas) {
			if(fish.isFished()) arri_count = arri_count + 1;
		}
		return (int)((float)arri_count/(float)fishesNumber*100);
	}
	
	public int getPlantsPercentage() {
		int arri_count = 0;
		int plantsNumber = plantsCollectionDatas.length;
		for(PlantsCollectionData plant:plantsCollectionDatas) {
			if(plant.isGathered()) arri_count = arri_count + 1;
		}
		return (int)((float)arri_count/(float)plantsNumber*100);
	}

	public RingspellCollectionData[] getRingspellCollectionDatas() {
		return ringspellCollectionDatas;
	}
	
	public int getRingspellsPercentage() {
		int arri_count = 0;
		int ringspellsNumber = ringspellCollectionDatas.length;
		for(RingspellCollectionData ringspell:ringspellCollectionDatas) {
			if(ringspell.isGotten()) arri_count = arri_count + 1;
		}
		return (int)((float)arri_count/(float)ringspellsNumber*100);
	}

	public boolean isRingspellGotten(int arri_ringspellID) {
		return ringspellCollectionDatas[arri_ringspellID].isGotten();
	}

	public void setRingspellGotten(int arri_ringspellID) {
		ringspellCollectionDatas[arri_ringspellID].setGotten(true);
	}

	/**
	 * Takes a zero-based index directly, unlike the String-id monster methods above, which
	 * subtract one.
	 */
	public void setMonsterPet(int arri_monsterId) {
		monsterCollectionDatas[arri_monsterId].setPet(true);
	}

	public void setMonsterCollectionDatas(
			MonsterCollectionData[] monsterCollectionDatas) {
		this.monsterCollectionDatas = monsterCollectionDatas;
	}

	public void setRingspellCollectionDatas(
			RingspellCollectionData[] ringspellCollectionDatas) {
		this.ringspellCollectionDatas = ringspellCollectionDatas;
	}

	public void setFishesCollectionDatas(
			FishesCollectionData[] fishesCollectionDatas) {
		this.fishesCollectionDatas = fishesCollectionDatas;
	}

	public void setPlantsCollectionDatas(
			PlantsCollectionData[] plantsCollectionDatas) {
		this.plantsCollectionDatas = plantsCollectionDatas;
	}

}
