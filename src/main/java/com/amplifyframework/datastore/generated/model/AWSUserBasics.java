/*
 * Immutable model that holds only an id and is created through builder(), which fills in a random
 * UUID when no id was set; equality, hashing and the text form all depend on the id alone.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;

import java.util.UUID;

/**
 * This is an auto generated class representing the AWSUserBasics type in your schema.
 */
@ModelConfig(pluralName = "AWSUserBasics", authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class AWSUserBasics implements Model {
  // Non-null for every instance, since the constructor is private and build() substitutes a
  // generated UUID for a null id.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  public String getId() {
      return id;
  }
  
  private AWSUserBasics(String id) {
    this.id = id;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AWSUserBasics awsUserBasics = (AWSUserBasics) obj;
      return ObjectsCompat.equals(getId(), awsUserBasics.getId());
      }
  }
  
  @Override
   public int hashCode() {
    // String.valueOf keeps this from throwing on a null id by hashing the text "null" instead;
    // equal ids give equal hashes, which matches equals.
    return String.valueOf(getId()).hashCode();
  }
  
  @Override
   public String toString() {
    return "AWSUserBasics {id=" + String.valueOf(getId()) + "}";
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public interface BuildStep {
    AWSUserBasics build();
    BuildStep id(String id);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    @Override
     public AWSUserBasics build() {
        // Each build() with no id set draws a new UUID, so two builds from the same builder give
        // models that are not equal.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AWSUserBasics(id);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
  }
  
}
