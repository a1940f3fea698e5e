/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.garlebex.qyuxcard.domain;

public class AdModel {
}
