package com.smartadserver.android.library.model;

/**
 * Stand-in for the ad banner SDK: an ad that was loaded. The stand-in never has one.
 */
public class SASAdElement
{
}
