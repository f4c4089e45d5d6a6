/*
 * Shows a bank dialog where the player moves gold between pocket and bank, reading and writing
 * both balances through the game's Player. promptBank builds a fresh dialog on each call and
 * stores it and its two input fields in fields, which the deposit and withdraw handlers then read.
 * Each transfer closes the dialog and calls promptBank again, so the pocket, bank and total
 * figures are rebuilt from the updated balances. The exit handler refreshes the activity's player
 * views before closing.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class PrompterBank {

    private GameActivity main;

    private AlertDialog dialog;

    /**
     * Reassigned on every promptBank call, so the handlers always read the input of the dialog
     * currently shown.
     */
    EditText depositEditText;
    EditText withdrawEditText;

    public PrompterBank(GameActivity main) {
        this.main = main;
    }

    public void promptBank() {
        final Game game = this.main.getGame();

        View dialogView = LayoutInflater.from(this.main).inflate(R.layout.promptbank, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.main);

        dialogBuilder.setView(dialogView);

        // The total shown is the plain sum of both balances, so 30 in pocket and 120 banked shows
        // 150.
        long pocketGold = game.getPlayer().getGold();
        long bankGold = game.getPlayer().getBankGold();

        ((TextView) dialogView.findViewById(R.id.pocket_gold_text_view)).setText(String.valueOf(pocketGold));
        ((TextView) dialogView.findViewById(R.id.bank_gold_text_view)).setText(String.valueOf(bankGold));
        ((TextView) dialogView.findViewById(R.id.total_gold_text_view)).setText(String.valueOf(pocketGold + bankGold));

        depositEditText = (EditText) dialogView.findViewById(R.id.bank_deposit_edit_text);
        withdrawEditText = (EditText) dialogView.findViewById(R.id.bank_withdraw_edit_text);

        dialogView.findViewById(R.id.bank_deposit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBankDepositClick();
            }
        });

        dialogView.findViewById(R.id.bank_withdraw_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBankWithdrawClick();
            }
        });

        dialogView.findViewById(R.id.exitBankButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onExitBankButtonClick();
            }
        });

        dialog = dialogBuilder.create();
        dialog.setTitle(main.getString(R.string.text_bank_title));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Parses the typed amount and caps it at the pocket balance, so typing 80 with 50 in pocket
     * moves 50. Empty or non-numeric text, or a value outside the long range, makes Long.valueOf
     * throw, and the white-text error message is shown instead of a transfer.
     */
    void onBankDepositClick() {
        String depositString = String.valueOf(depositEditText.getText());
        Player player = main.getGame().getPlayer();
        long playerPocketGold = player.getGold();
        String messageToShow;

        try {
            long deposit = Long.valueOf(depositString);

            if (deposit > playerPocketGold) {
                deposit = playerPocketGold;
            }

            player.removeGold(deposit);
            player.depositBankGold(deposit);

            Sound.playGoldReverseSound(main.getGame());

        } catch (Exception e) {
            messageToShow = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_introduce_valid_amount)
                    + "</font>";
            main.promptMessage(messageToShow);
        }
        // Runs after both success and failure: the old dialog is cancelled and a new one is built,
        // so the balances shown match the player's current gold.
        dialog.cancel();
        promptBank();

    }
    /**
     * Mirrors the deposit flow, but caps the amount at the bank balance and plays the plain gold
     * sound.
     */
    void onBankWithdrawClick() {
        String bankString = String.valueOf(withdrawEditText.getText());
        Player player = main.getGame().getPlayer();
        long playerBankGold = player.getBankGold();
        String texto;

        try {
            long bankWithdraw = Long.valueOf(bankString);

            if (bankWithdraw > playerBankGold) {
                bankWithdraw = playerBankGold;
            }

            player.removeBankGold(bankWithdraw);
            player.addGold(bankWithdraw);

            Sound.playGoldSound(main.getGame());

        } catch (Exception e) {
            texto = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_introduce_valid_amount)
                    + "</font>";

            main.promptMessage(texto);
        }
        dialog.cancel();
        promptBank();

    }

    /**
     * Player views are refreshed only here, on exit; transfers redraw the bank dialog but leave
     * the activity's views unchanged until this runs.
     */
    void onExitBankButtonClick() {
        main.updatePlayerViews();
        dialog.cancel();
    }
}
