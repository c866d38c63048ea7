/*
 * Wraps one email address, fixed at construction, and returns it through the CommunicationData
 * interface.
 */
package com.bravara.zuhauseplus.model.userdata;

import androidx.annotation.Keep;

import t6.CommunicationData;

@Keep
public class CommunicationDataImpl implements CommunicationData {

  private final String emailAddress;

  public CommunicationDataImpl(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  @Override
  public String getEmailAddress() {
    return emailAddress;
  }
}
