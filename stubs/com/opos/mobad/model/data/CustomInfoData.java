package com.opos.mobad.model.data;

/** Stand-in for the ad data class CustomInfoData of another ad SDK: a plain data holder. */
public class CustomInfoData {
}
