/*
 * A single, lazily created provider that reports four model classes and the fixed version string
 * "1".
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The set of model classes that DataStore creates local tables for. AWSDataStorePlugin() finds
 * this class by name and calls its static getInstance().
 */
public final class AmplifyModelProvider implements ModelProvider {
  private static final String AMPLIFY_MODEL_VERSION = "1";
  private static AmplifyModelProvider amplifyGeneratedModelInstance;
  private AmplifyModelProvider() {
    
  }
  
  /**
   * Because the method is synchronized, threads that call it at the same time on first use create
   * only one instance; later calls return the cached instance.
   */
  public static synchronized AmplifyModelProvider getInstance() {
    if (amplifyGeneratedModelInstance == null) {
      amplifyGeneratedModelInstance = new AmplifyModelProvider();
    }
    return amplifyGeneratedModelInstance;
  }
  
  @Override
   public Set<Class<? extends Model>> models() {
    // Builds a new unmodifiable set on each call, so callers cannot add or remove model classes.
    return Collections.unmodifiableSet(new HashSet<Class<? extends Model>>(Arrays.asList(
      AWSUser.class, AWSUserBasics.class, AWSUserInfo.class, AWSCertificationRequest.class)));
  }
  
  @Override
   public String version() {
    return AMPLIFY_MODEL_VERSION;
  }
}
