/*
 * Checked exception caught in PayloadReader.getAll, where it is logged and turned into a null
 * result.
 */
package com.reyun.solar.engine.identifier.clickId.baidu;

/**
 * 无签名异常
 */
public class SignatureNotFoundException extends Exception {

  private static final long serialVersionUID = 1L;

  public SignatureNotFoundException(String message) {
    super(message);
  }

}
