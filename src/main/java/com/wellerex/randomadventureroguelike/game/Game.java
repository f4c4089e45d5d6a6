/*
 * Runs the game's turn loop and connects the activity UI, the player, island storage and the list
 * of option buttons. begin() creates the island manager and reads the difficulty. If no player has
 * been set, it builds a new island, player and first location and saves them. It then plays a
 * START turn. Each makeTurn performs the chosen option and rebuilds the shared optionsList. It
 * then moves the player to the location that setLocation picked, and ticks the island, player and
 * map. The activity, player and island manager are transient for serialization. The remaining
 * state is also written to a Parcel, with the activity always written as null.
 */
package com.wellerex.randomadventureroguelike.game;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Vibrator;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.InitialProfessionPrompterActivity;
import com.wellerex.randomadventureroguelike.android.realm.IslandRepository;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerFisherman;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerFurrier;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerLumberjack;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerMiner;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerTreasureHunter;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerVillager;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.CraftShopGenerator;
import com.wellerex.randomadventureroguelike.game.generators.IslandGenerator;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.OpenGameMap;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.location.Craftshop;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.options.OptionManager;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Game implements Serializable, Parcelable {

    /**
     * Transient fields are lost on Java serialization; a loaded game needs setMain and setPlayer
     * before begin, and getIslandManager recreates the manager.
     */
    transient private GameActivity main;

    transient private Player player;

    private GameState state;

    /**
     * Shared, mutable list of the options currently shown as buttons; most turn steps clear and
     * refill it.
     */
    private List<Option> optionsList;

    private int startingAttack = 2;
    private int startingDefense = 2;
    private int startingSpeed = 2;
    /**
     * Starting stat values and the points left to spend on them, exposed through getters and
     * setters.
     */
    private int startingPointsRemaining = 4;

    /**
     * Last island id handed out by getMaxIslandId.
     */
    private int maxIslandId = 0;

    private Craftshop craftshop;

    private int difficulty = 0;

    transient private IslandManager islandManager;

    private boolean permadeath;

    public Game(GameActivity main){
        init(main);
    }

    /**
     * The option list starts with a single START option, and the state starts as EXPLORING.
     */
    private void init(GameActivity main) {
        this.main = main;
        optionsList = new ArrayList<>();
        addOption(new Option(main, OptionType.START));
        craftshop = CraftShopGenerator.generateCraftshop(main);
        state = GameState.EXPLORING;
    }

    public void begin(){
        islandManager = new IslandManager(new IslandRepository());

        //Dificultad
        int difficulty = getMain().getPreferencesManager().getDifficulty();
        // The local variable shadows the field, so the preference value reaches the field only
        // through setDifficulty.
        setDifficulty(difficulty);

        //Comprueba si existe una partida guardada de este mismo tipo
        if (player == null) {
            // A null player means no saved hero was supplied with setPlayer, so a fresh game is
            // built before the first turn.
            setupNewGame();
        }
        makeTurn(new Option(getMain(), OptionType.START));
    }

    private void setupNewGame() {
        // The order matters. Old islands are deleted before the new one is stored. The island must
        // exist before the Player, which is built on it. The first location needs the player. The
        // save runs only after the location is set.
        islandManager.deleteAllIslands();

        // Resets the stored extra danger to 0 and clears the dead flag, so nothing carries over
        // from a previous hero.
        saveExtraDanger();
        getMain().getPreferencesManager().setPlayerDead(false);

        Island island = setupNewIsland();

        setupNewPlayer(island);

        clearOptions();

        setFirstLocation();

        saveGameAndIsland();

        openBeginDialogs();
    }

    private void saveExtraDanger() {
        getMain().getPreferencesManager().saveExtraDanger(0);
    }

    private Island setupNewIsland() {
        Island island = IslandGenerator.generateIsland(this, true);
        islandManager.addIsland(island);
        return island;
    }

    private void setupNewPlayer(Island island) {
        player = new Player(this, getMain().getPlayerName(), island);

        player.setPermadeath(permadeath);
    }

    private void saveGameAndIsland() {
        getMain().saveGameAndIsland(this, player.getIsland());
    }

    private void openBeginDialogs() {
        // Opens the profession prompt with request code 31; when it returns, the callback opens
        // the rumour prophet.
        main.open(InitialProfessionPrompterActivity.getCallingIntent(main), 31, new GameActivity.GameActivityResultCallback() {
            @Override
            public void onResultCallback() {
                main.getNavigator().openRumourProphet(getMain());
            }
        });
    }

    public void movePlayerToIsland(Island island) {
        // Attaches the island to this game before it is stored and before the player moves onto
        // it.
        island.setGame(this);

        islandManager.addIslandOrUpdate(island);

        player.setIsland(island);

        // BOAT places the player at the new island's port coordinates and skips the map-edge check
        // in setLocation.
        setLocation(false, Direction.BOAT);

        //Guardar partida!
        saveGameAndIsland();

        // A WAIT turn applies the move to the port and advances time once.
        makeTurn(new Option(getMain(), OptionType.WAIT));

        main.updatePlayerViews(player);

        updateOutputAndMinimap();

        //Mostramos los mensajes por la llegada a la isla (skill de reloj, visión en el pantano, etc)
        island.openArrivedMessage(main);

        //Decrease de boat remaining uses before it breaks and toast rebuild boat
        if(ItemsManager.decreaseBoatUsesLeft(player)){
            toastBoatBroke();
        }
    }

    private void updateOutputAndMinimap() {
        clearOutput();

        Printer.printLocation(getMain(), player.getLocation(), player);

        getMain().printMiniMap(player);
    }

    private void toastMessage(String message) {
        getMain().makeToast(message);
    }

    public void makeTurn(Option option) {
        makeTurn(option.getType());
    }

    public void makeTurn(OptionType type) {
        //Actualizamos vistas.
        updateViews();
        //Si el personaje esta muerto, asegurarnos que muestra el mensaje
        if(!checkIfAlivePerformOptionElseDie(type)) {
            // In the NOT_EXPLORING state, the back, legend and move steps are skipped, but the
            // player and location views still refresh.
            if(!state.equals(GameState.NOT_EXPLORING)) {

                if (type.equals(OptionType.BACK)) {
                    backLogic();
                } else {
                    if (type.equals(OptionType.LEGEND)) {
                        legendLogic();
                    } else {
                        if (player.isAlive()) {
                            if (aliveLogic(type)) {
                                // Returns without updateMainInfo when the player died while
                                // moving, leaving the death screen in place.
                                return;
                            }
                        } else {
                            playerDeadGeneric();
                            return;
                        }
                    }
                }
                // LEGEND and SHARE turns leave the output as it is; other turns by a living player
                // reprint it.
                if (player.isAlive() && !type.equals(OptionType.LEGEND) && !type.equals(OptionType.SHARE)) {
                    getMain().reprint();
                }
            }
            updateMainInfo();
        }
    }

    /**
     * Seguimiento partiendo de que el jugador sigue vivo.
     */
    private boolean aliveLogic(OptionType type){
        getMain().showCommonButtons();

        // Applies the next location chosen during the option, usually by setLocation.
        player.moveToNextLocation();

        if (player.isAlive()) {
            clearOptions();

            // SHARE rebuilds no views or options.
            if(!type.equals(OptionType.SHARE)){
                showAllViews();

                updateOptions();
            }

            // START and SHARE turns do not advance time; every other turn by a living player
            // ticks.
            if(!type.equals(OptionType.START) && !type.equals(OptionType.SHARE)){
                tick();
            }
        }else{
            playerDeadGeneric();
            return true;
        }
        return false;
    }

    private void legendLogic() {
        getMain().promptMapLegend();
        getMain().fillIslandNameView();
        new OpenGameMap(getMain()).execute();
    }

    private void backLogic() {
        getMain().showCommonButtons();
        clearOptions();
        showAllViews();
        updateOptions();
    }

    /**
     * Si el jugador está vivo, hacemos cualquier opción que le estemos mandando,
     * sino, matamos al jugador
     * @param type Opcion que hemos pulsado
     */
    private boolean checkIfAlivePerformOptionElseDie(OptionType type){
        if(player.isAlive()) {
            // The option runs before the move step in makeTurn, so an option can set the next
            // location that moveToNextLocation applies.
            OptionManager.performOption(this, type);
        }else{
            playerDeadGeneric();
            return true;
        }
        return false;
    }

    private void playerDeadGeneric(){
        // Builds a colored HTML message for the death dialog.
        String text = player.getName() + "<font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_died_dots) + "</font>";
        playerDead(text);
    }

    private void updateViews() {
        showAllViews();
        clearOutput();
        clearOptions();
    }

    private void showAllViews() {
        getMain().showAllViews();
    }

    public void updateOptions() {
        clearOptions();
        setOptions(player.getLocation());
    }

    public void tick(){
        // Ticks the island, then the player, then the map.
        player.getIsland().tick();
        player.tick();
        player.getMap().tick(getMain());
    }

    public void addOption(Option option){
        optionsList.add(option);
    }

    public void updateMainInfo(){
        getMain().updatePlayerViews(player);
        getMain().fillLocationView(player.getLocation());
    }

    public void setOptions(Location location) {
        //Sin visibilidad (niebla o cueva) solo se muestran las opciones del menu con la antorcha activa
        if((isNotVisible(location) && player.isTorchActive()) || !isNotVisible(location) ) {
            OptionManager.setAllOptions(this, location);
        }
        // WAIT is always added, so at least one button is shown.
        addOption(new Option(getMain(), OptionType.WAIT));
        setOptions();
    }

    private boolean isNotVisible(Location location) {
        // Fog anywhere on the island, or any cave location, counts as not visible.
        return (WeatherStat.FOGGY.equals(player.getIsland().getWeather().getStat()) || location.getType().equals(LocationType.CAVE));
    }

    public void setOptions() {
        getMain().setOptionsButtons(optionsList);
    }

    public void printMiniMap(List<Location> map, Player player) {
        getMain().printMiniMap(player);
    }

    public void setLocationPortal(Coordinates newCoordinates){
        // Moves only when the player's map has a location at those coordinates; otherwise the call
        // does nothing.
        if(player.getMap().get(newCoordinates) != null){
            player.setNextLocation(player.getMap().get(newCoordinates));
        }
    }

    private void setFirstLocation(){
        setLocation(true, Direction.NONE);
    }

    public void setLocation(boolean firstLocation, Direction direction){
        setLocation(firstLocation, direction, null);
    }

    public void setLocation(boolean firstLocation, Direction direction, Coordinates coordinates){

        if(coordinates == null){
            // Without explicit coordinates, the target is one step in the given direction.
            coordinates = getCoordinatesByDirection(direction, 0, player.getIsland());
        }

        if(direction.equals(Direction.BOAT)){
            // The first boat trip moves main quest 1 on to 2 and opens the temple prompt.
            if(player.getCurrentMainQuest() == 1){
                getMain().getNavigator().openProphetNowFindTheTemple(getMain());
                player.setCurrentMainQuest(2);
            }
        }else{
            //Si nos sobrepasamos del limite de la isla, y tenemos barco, y ya tenemos una primera quest, vamos a navegar
            if(coordinates.getX() >= player.getIsland().getWidth() || coordinates.getX() <= -player.getIsland().getWidth() ||
                    coordinates.getY() >= player.getIsland().getHeight() || coordinates.getY() <= -player.getIsland().getHeight()){
                if(player.hasItem(ItemType.BOAT)) {
                    //Si NO tenemos la quest del profeta, no podemos coger el barco
                    if (player.getCurrentMainQuest() <= 0) {
                        toastYouShouldFindTheProphetFirst();
                    } else {
                        promptSail();
                    }
                }else{  //Si no tenemos barco, imposible cruzar a otra isla
                    toastCantCrossWithoutABoat();
                }
                //Vibrar vibración de pared
                vibrate();
                // Stepping off the edge always vibrates and leaves the next location unchanged.
                return;
            }
        }
        // Only coordinates that exist on the player's map are applied. That location is checked
        // against the player's quests.
        if(firstLocation || player.getMap().get(coordinates) != null) {
            if (player.getMap().get(coordinates) != null) {
                player.setNextLocation(player.getMap().get(coordinates));
                QuestManager.checkPlayerQuestsLocation(player, player.getNextLocation());
            }
        }
    }

    private void promptSail() {
        getMain().promptSail();
    }

    public Coordinates getCoordinatesByDirection(Direction direction, int destinationValue, Island island) {
        // destinationValue adds extra steps beyond one. From (2,3), NORTH with 0 gives (2,4), and
        // SOUTH with 1 gives (2,1). Y grows northward.
        Coordinates coordinates = player.getCoordinates();
        int newX = 0;
        int newY = 0;

        switch (direction) {
            case NORTH:
                newY = coordinates.getY() + destinationValue + 1;
                newX = coordinates.getX();
                break;
            case EAST:
                newY = coordinates.getY();
                newX = coordinates.getX() + destinationValue + 1;
                break;
            case SOUTH:
                newY = coordinates.getY() - destinationValue - 1;
                newX = coordinates.getX();
                break;
            case WEST:
                newY = coordinates.getY();
                newX = coordinates.getX() - destinationValue - 1;
                break;
            case BOAT:
                // Only BOAT uses the island argument, taking its port coordinates; NONE and other
                // directions keep the current position.
                newX = island.getPortCordinates().getX();
                newY = island.getPortCordinates().getY();
                break;
            default:
                newX = coordinates.getX();
                newY = coordinates.getY();
                break;
        }
        coordinates = new Coordinates(newX, newY);
        return coordinates;
    }

    public void clearOptions(){
        optionsList.clear();
    }

    public void restart(){
        getMain().exitGame();
    }

    public void playerDead(String text){

        // The death screen replaces every control with a single RESTART option.
        getMain().startGameOverMusic();

        clearOutput();

        getMain().updatePlayerViews(player);

        getMain().showStatus();

        getMain().getMapView().setText(getMain().getString(R.string.text_dead));

        clearOptions();
        addOption(new Option(getMain(), OptionType.RESTART));
        getMain().hideDirections();
        getMain().hideCommonButtons();
        getMain().removeOptionsButtons();

        getMain().hideDirections();

        getMain().setOptionsButtons(getOptionsList());

        openDead(getMain(), text);

        //Si la partida es permanente, se elimina el juego guardado y las islas
        if(player.isPermadeath()){
            islandManager.deleteAllIslands();
            getMain().getIoManager().deleteSaveGame();
        }else{
            getMain().getPreferencesManager().setPlayerDead(true);
        }

        getMain().getIoManager().saveDeadHero(player);
    }

    private void openDead(GameActivity main, String text) {
        main.getNavigator().openDeadMessageDialog(main, text);
    }

    private void clearOutput() {
        getMain().clearOutput();
    }

    public GameActivity getMain() {
        return main;
    }

    public void setMain(GameActivity main) {
        this.main = main;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public List<Option> getOptionsList() {
        return optionsList;
    }

    public List<Location> getMap() {
        return player.getMap().getMap();
    }

    public Player getPlayer() {
        return player;
    }

    public void setShop(OptionType type) {
        getMain().showShop(type);
    }

    public void showCraftshop(){
        main.showCraftshop();
    }

    public void removeOptionByType(OptionType optionToDeleteType){
        // Removes only the first option of that type.
        Option option = null;
        for(Option opt : getOptionsList()){
            if(opt.getType().equals(optionToDeleteType)){
                option = opt;
                break;
            }
        }
        if(option != null){
            optionsList.remove(option);
        }
    }

    public Location getLocation(){
        return player.getLocation();
    }

    public void vibrate(){
        if(main.getGameSettings().isVibrationEnabled()){
            main.getSystemService(Context.VIBRATOR_SERVICE);
            Vibrator v = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
            //Se resta a los 100 de duración la vida. Más vida-->Menos vibración.
            int vida = 100 - player.getHealth();
            if(vida < 10){
                vida = 10;
            }
            v.vibrate(vida);
        }
    }

    public GameState getState() {
        return state;
    }

    public void setState(GameState state) {
        this.state = state;
    }

    public List<MonsterData> getMonstersData(){
        return main.getMonstersData();
    }

    public int getStartingAttack() {
        return startingAttack;
    }

    public void setStartingAttack(int startingAttack) {
        this.startingAttack = startingAttack;
    }

    public int getStartingDefense() {
        return startingDefense;
    }

    public void setStartingDefense(int startingDefense) {
        this.startingDefense = startingDefense;
    }

    public int getStartingSpeed() {
        return startingSpeed;
    }

    public void setStartingSpeed(int startingSpeed) {
        this.startingSpeed = startingSpeed;
    }

    public int getRemainingStartingPoints() {
        return startingPointsRemaining;
    }

    public void setStartingPointsRemaining(int startingPointsRemaining) {
        this.startingPointsRemaining = startingPointsRemaining;
    }

    public void promptActionMessage(String action, String seconds, boolean returnHome, ToolType toolUsed, Item gemItem) {
        getMain().getPrompterTimer().promptActionMessage(getMain(), action, seconds, returnHome, toolUsed, gemItem);
    }

    public void setButtonsToBottom() {
        getMain().setButtonsToBottom();
    }

    public void setButtonsToTop() {
        getMain().setButtonsToTop();
    }

    public String getIslandId() {
        return player.getIslandId();
    }

    public int getMaxIslandId(){
        // Increments before returning, so each call yields a new id, starting at 1.
        maxIslandId++;
        return maxIslandId;
    }

    public Craftshop getCraftshop() {
        return craftshop;
    }

    public void removeCraftFromCraftShop(Craft craftToDelete) {
        craftshop.remove(craftToDelete);
    }

    public void promptChooseArmorWeaponGem(Gem gemItem){
        getMain().promptChooseArmorWeaponGem(gemItem);
    }

    public int getIslandLevel() {
        return player.getIsland().getDanger();
    }

    public void showFisherman(OptionType typeUsedToAccess) {
        new ShowerFisherman().show(getMain(), getLocation().getFisherman(), typeUsedToAccess);
    }

    public void showMiner(OptionType typeUsedToAccess) {
        new ShowerMiner().show(getMain(),getLocation().getMiner(), typeUsedToAccess);
    }

    public void showFurrier(OptionType typeUsedToAccess) {
        new ShowerFurrier().show(getMain(), getLocation().getFurrier(), typeUsedToAccess);
    }

    public void showTreasureHunter(OptionType typeUsedToAccess) {
        new ShowerTreasureHunter().show(getMain(), getLocation().getTreasureHunter(), typeUsedToAccess);
    }

    public void showLumberjack(OptionType typeUsedToAccess) {
        new ShowerLumberjack().show(getMain(), getLocation().getLumberjack(), typeUsedToAccess);
    }

    public void showVillagerDialog(Villager villager) {
        new ShowerVillager().show(getMain(), villager);
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    private Context getContext() {
        return getMain().getApplicationContext();
    }

    private void toastBoatBroke() {
        // The message is HTML with font color spans, like the other toasts.
        String text =   "<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_the_caps) + " </font>" +
                        "<font color=\"#98795F\">" + getMain().getString(R.string.text_boat_low) + "</font>" +
                        "<font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_broke) + "<font color=\"#FFFFFF\">!</font></font>";
        toastMessage(text);
    }

    private void toastCantCrossWithoutABoat() {
        String text =   "<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_cant_cross_the_sea_without_a) + " </font>" +
                        "<font color=\"#98795F\">" + getMain().getString(R.string.text_boat) + "</font>" +
                        "<font color=\"#FFFFFF\">!</font>";
        toastMessage(text);
    }

    private void toastYouShouldFindTheProphetFirst() {
        String text =   "<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_first_should_find_the) + " </font>" +
                        "<font color=\"#FE2EF7\">" + getMain().getString(R.string.text_prophet_name) + " </font>" +
                        "<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_at_the) + " </font>" +
                        "<font color=\"#FFD700\">" + getMain().getString(R.string.text_locationtype_temple) + "</font>" +
                        "<font color=\"#FFFFFF\">...</font>";
        toastMessage(text);
    }

    public void toastSenseDangerDeactivated(){
        getMain().makeToast(getMain().getString(R.string.text_skill_sensedanger_deactivated));
    }

    public void removeAllIslandIdStuff(String islandId){
        // Drops quests, merchants and druids tied to an island id.
        QuestManager.removeForgottenIslandQuests(player, islandId);
        player.clearMerchantAndDruidsFromOldIsland(islandId);
    }

    public void updateAllIslandIdStuff(String oldIslandId, String newIslandId, String islandName){
        // Updates quests, merchants and druids to an island's new id and name.
        QuestManager.updateIslandQuests(player, oldIslandId, newIslandId, islandName);
        player.updateMerchantAndDruidsIslandChangedName(oldIslandId, newIslandId, islandName);
    }

    public IslandManager getIslandManager() {
        //Se crea si es nulo (es transient)
        if(islandManager == null){
            islandManager = new IslandManager(new IslandRepository());
        }
        return islandManager;
    }

    public void setPermadeath(boolean permadeath) {
        this.permadeath = permadeath;
    }

    public boolean isPermadeath() {
        return permadeath;
    }

    protected Game(Parcel in) {
        // The read order must match writeToParcel field for field. The activity comes back as null
        // and needs setMain.
        main = (GameActivity) in.readValue(GameActivity.class.getClassLoader());
        player = (Player) in.readValue(Player.class.getClassLoader());
        state = (GameState) in.readValue(GameState.class.getClassLoader());
        // The flag byte tells a null option list from an empty one.
        if (in.readByte() == 0x01) {
            optionsList = new ArrayList<Option>();
            in.readList(optionsList, Option.class.getClassLoader());
        } else {
            optionsList = null;
        }
        startingAttack = in.readInt();
        startingDefense = in.readInt();
        startingSpeed = in.readInt();
        startingPointsRemaining = in.readInt();
        maxIslandId = in.readInt();
        difficulty = in.readInt();
        craftshop = (Craftshop) in.readValue(Craftshop.class.getClassLoader());
        islandManager = (IslandManager) in.readValue(IslandManager.class.getClassLoader());
        // Permadeath is stored as one byte, where any non-zero value means true.
        permadeath = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The activity cannot be parcelled; a null keeps the layout and setMain restores it.
        dest.writeValue(null);
        dest.writeValue(player);
        dest.writeValue(state);
        if (optionsList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(optionsList);
        }
        dest.writeInt(startingAttack);
        dest.writeInt(startingDefense);
        dest.writeInt(startingSpeed);
        dest.writeInt(startingPointsRemaining);
        dest.writeInt(maxIslandId);
        dest.writeInt(difficulty);
        dest.writeValue(craftshop);
        dest.writeValue(islandManager);
        dest.writeByte((byte) (permadeath ? 0x01 : 0x00));
    }

    /**
     * Required by Parcelable; it rebuilds a Game through the Parcel constructor.
     */
    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };
}
