/*
 * Groups a customer's number, Address, combined name-and-prefix string and optional
 * CommunicationData, all supplied to the constructor and returned as given.
 */
package com.bravara.zuhauseplus.model.userdata;

import androidx.annotation.Keep;

import h6.Address;

import java.util.Optional;

import t6.Customer;
import t6.CommunicationData;

@Keep
public class CustomerImpl implements Customer {

  private String customerNumber;
  private Address address;
  /**
   * Absence of contact data is Optional.empty(). The getter returns the stored Optional reference
   * itself, without wrapping or copying it.
   */
  private Optional<CommunicationData> communicationData;
  private String customerNameAndPrefix;

  public CustomerImpl(String customerNumber, Address address,
      Optional<CommunicationData> communicationData, String customerNameAndPrefix) {
    this.customerNumber = customerNumber;
    this.address = address;
    this.communicationData = communicationData;
    this.customerNameAndPrefix = customerNameAndPrefix;
  }

  public Address getAddress() {
    return address;
  }

  @Override
  public Optional<CommunicationData> getCommunicationData() {
    return communicationData;
  }

  @Override
  public String getCustomerNameAndPrefix() {
    return customerNameAndPrefix;
  }

  @Override
  public String getCustomerNumber() {
    return customerNumber;
  }
}
