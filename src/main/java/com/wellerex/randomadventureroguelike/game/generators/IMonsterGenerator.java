/*
 * An empty package-private interface with no members to implement.
 */
package com.wellerex.randomadventureroguelike.game.generators;

interface IMonsterGenerator {

}
