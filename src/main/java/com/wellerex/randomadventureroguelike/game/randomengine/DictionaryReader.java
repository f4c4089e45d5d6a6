/*
 * Reads a text asset line by line into a new list, one entry per line with line endings removed,
 * and closes the reader in a finally block even when a read fails.
 */
package com.wellerex.randomadventureroguelike.game.randomengine;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DictionaryReader {
	public List<String> loadFromFile(Context ctx, String filename) {
		List<String> strings = new ArrayList<String>();

		BufferedReader reader;
		try {
			reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open(filename)));

			try {
				String line;
				while ((line = reader.readLine()) != null) {
					strings.add(line);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			// A missing or unreadable asset yields the lines read so far
		}

		return strings;
	}
}
