package com.opos.mobad.model.data;

/** Stand-in for the ad data class MaterialData of another ad SDK: a plain data holder. */
public class MaterialData {
}
