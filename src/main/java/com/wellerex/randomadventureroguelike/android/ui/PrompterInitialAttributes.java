/*
 * Runs the character-creation dialog in which starting points are spread over attack, defense and
 * speed. All values live on the Game object as three stats plus a pool of remaining points, and
 * each button handler changes them through its setters and then copies the new numbers into the
 * matching TextViews. Increase buttons take one point from the pool. Decrease buttons give one
 * back, but keep each stat at 2 or more and the pool at 4 or less. The randomize button
 * redistributes the pool from scratch, and the OK button hands the dialog to the caller's
 * listener.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.PromptDistInitListener;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class PrompterInitialAttributes {

    private GameActivity main;

    /**
     * Kept as a field because onRandomizeClick looks up its views through it, so that method only
     * works after promptInitialPoints has created the dialog.
     */
    private Dialog dialog;

    public PrompterInitialAttributes(GameActivity main) {
        this.main = main;
    }

    /**
     * Builds and shows the dialog; the listener is called only from the OK button.
     */
    public void promptInitialPoints(final PromptDistInitListener listener) {
        final Game game = this.main.getGame();

        // A new themed Dialog is made on each call and replaces the one held in the field.
        dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        dialog.setContentView(R.layout.promptattributes);

        final TextView attackView = (TextView) dialog.findViewById(R.id.attackView);
        final TextView defenseView = (TextView) dialog.findViewById(R.id.defenseView);
        final TextView speedView = (TextView) dialog.findViewById(R.id.speedView);
        final TextView remainingView = (TextView) dialog.findViewById(R.id.remainingView);

        Button increaseAttackButton = (Button) dialog.findViewById(R.id.increaseAttackButton);
        Button decreaseAttackButton = (Button) dialog.findViewById(R.id.decreaseAttackButton);

        Button increaseDefenseButton = (Button) dialog.findViewById(R.id.increaseDefenseButton);
        Button decreaseDefenseButton = (Button) dialog.findViewById(R.id.decreaseDefenseButton);

        Button increaseSpeedButton = (Button) dialog.findViewById(R.id.increaseSpeedButton);
        Button decreaseSpeedButton = (Button) dialog.findViewById(R.id.decreaseSpeedButton);

        Button randomizeButton = (Button) dialog.findViewById(R.id.randomizeButton);

        Button okButton = (Button) dialog.findViewById(R.id.okButton);

        /* We minify these smaller buttons */
        Buttons.minify(increaseAttackButton);
        Buttons.minify(decreaseAttackButton);
        Buttons.minify(increaseDefenseButton);
        Buttons.minify(decreaseDefenseButton);
        Buttons.minify(increaseSpeedButton);
        Buttons.minify(decreaseSpeedButton);

        // Only the pool is filled in here; the three stat views are set near the end of this
        // method, after all listeners are attached.
        remainingView.setText("" + game.getRemainingStartingPoints());

        increaseAttackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(game);

                // Nothing changes when the pool is empty, so the stats can never take more points
                // than the pool holds; the select sound still plays on every click.
                if (game.getRemainingStartingPoints() > 0) {
                    game.setStartingAttack(game.getStartingAttack() + 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);

                    attackView.setText("" + game.getStartingAttack());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }
            }

        });

        decreaseAttackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(game);

                // A decrease is refused when the pool is already at 4 or attack is at its floor of
                // 2. For example, attack 3 with 2 points left becomes attack 2 with 3 left, while
                // attack 2 shows the toast and changes nothing.
                if (game.getRemainingStartingPoints() >= 4 || game.getStartingAttack() <= 2) {
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further)
                            + "</font>");
                } else {
                    game.setStartingAttack(game.getStartingAttack() - 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);

                    attackView.setText("" + game.getStartingAttack());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }

            }
        });

        increaseDefenseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(game);

                if (game.getRemainingStartingPoints() > 0) {
                    game.setStartingDefense(game.getStartingDefense() + 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);

                    defenseView.setText("" + game.getStartingDefense());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }
            }

        });

        // Same rule as the attack decrease, checked against defense.
        decreaseDefenseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(game);

                if (game.getRemainingStartingPoints() >= 4 || game.getStartingDefense() <= 2) {
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further)
                            + "</font>");
                } else {
                    game.setStartingDefense(game.getStartingDefense() - 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);

                    defenseView.setText("" + game.getStartingDefense());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }
            }
        });

        increaseSpeedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(game);

                if (game.getRemainingStartingPoints() > 0) {
                    game.setStartingSpeed(game.getStartingSpeed() + 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);

                    speedView.setText("" + game.getStartingSpeed());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }
            }
        });

        decreaseSpeedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Sound.playSelectSound(game);

                // Same rule again, checked against speed.
                if (game.getRemainingStartingPoints() >= 4 || game.getStartingSpeed() <= 2) {
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further)
                            + "</font>");
                } else {
                    game.setStartingSpeed(game.getStartingSpeed() - 1);
                    game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);

                    speedView.setText("" + game.getStartingSpeed());
                    remainingView.setText("" + game.getRemainingStartingPoints());
                }
            }
        });

        Buttons.minify(randomizeButton);
        randomizeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onRandomizeClick();
            }

        });

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The dialog is not closed here; the listener receives it and decides what happens
                // next, and because the dialog is not cancelable the back key will not close it
                // either.
                listener.onOkButtonClick(dialog);

            }

        });

        // We initialize with the previous point distribution, if any
        attackView.setText("" + game.getStartingAttack());
        defenseView.setText("" + game.getStartingDefense());
        speedView.setText("" + game.getStartingSpeed());

        dialog.setTitle(main.getString(R.string.text_attributes));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Overwrites any manual distribution: it resets to 2, 2 and 2 with 4 in the pool, then hands
     * out all 4 points at random and ends with an empty pool.
     */
    private void onRandomizeClick() {
        final Game game = this.main.getGame();
        TextView attackView = (TextView) dialog.findViewById(R.id.attackView);
        TextView defenseView = (TextView) dialog.findViewById(R.id.defenseView);
        TextView speedView = (TextView) dialog.findViewById(R.id.speedView);
        TextView remainingView = (TextView) dialog.findViewById(R.id.remainingView);

        Sound.playSelectSound(game);

        main.getGame().setStartingPointsRemaining(4);
        main.getGame().setStartingAttack(2);
        main.getGame().setStartingDefense(2);
        main.getGame().setStartingSpeed(2);

        // Attack gets 0 to 3 extra points, since Math.random() stays below 1 and the cast
        // truncates.
        int nAttackInitPoints = (int) (Math.random() * 4);
        int nDefenseInitPoints = 4 - nAttackInitPoints;

        if (nDefenseInitPoints < 0) {
            nDefenseInitPoints = 0;
        }
        // Defense points attributed randomly
        nDefenseInitPoints = (int) (Math.random() * nDefenseInitPoints);

        // Defense draws from 0 up to one less than what attack left, and speed takes the rest, so
        // speed always gains at least one point. For example, draws of 0.6 and 0.7 give attack 2,
        // defense int(0.7*2)=1 and speed 4-2-1=1, which means stats of 4, 3 and 3.
        int nSpeedInitPoints = 4 - nAttackInitPoints - nDefenseInitPoints;
        if (nSpeedInitPoints < 0) {
            nSpeedInitPoints = 0;
        }

        // The three extras always sum to 4, so the stats total 10 and the pool is set to 0.
        main.getGame().setStartingAttack(2 + nAttackInitPoints);
        main.getGame().setStartingDefense(2 + nDefenseInitPoints);
        main.getGame().setStartingSpeed(2 + nSpeedInitPoints);
        main.getGame().setStartingPointsRemaining(0);

        // Views are refreshed from the Game getters rather than from the local counts, so they
        // show exactly what was stored.
        attackView.setText("" + game.getStartingAttack());
        defenseView.setText("" + game.getStartingDefense());
        speedView.setText("" + game.getStartingSpeed());
        remainingView.setText("" + game.getRemainingStartingPoints());
    }
}
