/*
 * Holds a single zip code string, set by the constructor and returned by the Address getter.
 */
package com.bravara.zuhauseplus.model.geo;

import androidx.annotation.Keep;

import h6.Address;

@Keep
public class AddressImpl implements Address {

  private String zipCode;

  public AddressImpl(String zipCode) {
    this.zipCode = zipCode;
  }

  public String getZipCode() {
    return zipCode;
  }
}
