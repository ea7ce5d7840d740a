/*
 * Holds one immutable certification request record for Amplify DataStore: an id, a name, a date,
 * an email and an instagram value, where every value except the id is optional, and the
 * ModelConfig rule opens create, update, delete and read to PUBLIC access. The constructor is
 * private, so new instances come only from builder(), justId() or copyOfBuilder(). Builder
 * collects values through chained setters, and build() fills in a random UUID when no id was
 * given. copyOfBuilder() seeds a CopyOfBuilder with every current value, so a changed copy keeps
 * the same id and any fields left untouched. equals, hashCode and toString all read the same five
 * getters.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import androidx.core.util.ObjectsCompat;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.UUID;

/**
 * This is an auto generated class representing the AWSCertificationRequest type in your schema.
 */
@ModelConfig(pluralName = "AWSCertificationRequests", authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class AWSCertificationRequest implements Model {
  // Each QueryField pairs the model name with a schema field name for use in DataStore query
  // predicates, and here each name matches the Java field declared below.
  public static final QueryField ID = field("AWSCertificationRequest", "id");
  public static final QueryField NAME = field("AWSCertificationRequest", "name");
  public static final QueryField DATE = field("AWSCertificationRequest", "date");
  public static final QueryField EMAIL = field("AWSCertificationRequest", "email");
  public static final QueryField INSTAGRAM = field("AWSCertificationRequest", "instagram");
  // Only id is marked required, so the other four fields may stay null, as they do in a justId()
  // instance.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String") String name;
  private final @ModelField(targetType="AWSDate") Temporal.Date date;
  private final @ModelField(targetType="String") String email;
  private final @ModelField(targetType="String") String instagram;
  public String getId() {
      return id;
  }
  
  public String getName() {
      return name;
  }
  
  public Temporal.Date getDate() {
      return date;
  }
  
  public String getEmail() {
      return email;
  }
  
  public String getInstagram() {
      return instagram;
  }
  
  private AWSCertificationRequest(String id, String name, Temporal.Date date, String email, String instagram) {
    this.id = id;
    this.name = name;
    this.date = date;
    this.email = email;
    this.instagram = instagram;
  }
  
  @Override
   public boolean equals(Object obj) {
      // A record always equals itself, and null or any other runtime class, a subclass included,
      // is unequal before any field is read.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AWSCertificationRequest awsCertificationRequest = (AWSCertificationRequest) obj;
      // ObjectsCompat.equals treats two nulls as equal, so two justId() records with the same id
      // are equal, but neither equals a filled-in record that has that id.
      return ObjectsCompat.equals(getId(), awsCertificationRequest.getId()) &&
              ObjectsCompat.equals(getName(), awsCertificationRequest.getName()) &&
              ObjectsCompat.equals(getDate(), awsCertificationRequest.getDate()) &&
              ObjectsCompat.equals(getEmail(), awsCertificationRequest.getEmail()) &&
              ObjectsCompat.equals(getInstagram(), awsCertificationRequest.getInstagram());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the string formed by joining the five values, with a null appended as the text null,
    // so equal records give equal hashes. The boundaries between values are lost, so id "ab" with
    // name "c" hashes the same as id "a" with name "bc".
    return new StringBuilder()
      .append(getId())
      .append(getName())
      .append(getDate())
      .append(getEmail())
      .append(getInstagram())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    return new StringBuilder()
      .append("AWSCertificationRequest {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("name=" + String.valueOf(getName()) + ", ")
      .append("date=" + String.valueOf(getDate()) + ", ")
      .append("email=" + String.valueOf(getEmail()) + ", ")
      .append("instagram=" + String.valueOf(getInstagram()))
      .append("}")
      .toString();
  }
  
  // Starts from a Builder with every field null, and build() may be called without setting any of
  // them.
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static AWSCertificationRequest justId(String id) {
    return new AWSCertificationRequest(
      id,
      null,
      null,
      null,
      null
    );
  }
  
  // Hands the current values to a CopyOfBuilder; the source instance stays unchanged because
  // build() always creates a new object.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      name,
      date,
      email,
      instagram);
  }
  public interface BuildStep {
    AWSCertificationRequest build();
    BuildStep id(String id);
    BuildStep name(String name);
    BuildStep date(Temporal.Date date);
    BuildStep email(String email);
    BuildStep instagram(String instagram);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    private String name;
    private Temporal.Date date;
    private String email;
    private String instagram;
    public Builder() {
      
    }
    
    private Builder(String id, String name, Temporal.Date date, String email, String instagram) {
      this.id = id;
      this.name = name;
      this.date = date;
      this.email = email;
      this.instagram = instagram;
    }
    
    @Override
     public AWSCertificationRequest build() {
        // A null id gets a fresh random UUID string on each call, so two build() calls on one
        // Builder without an id give records with different ids, while a set id is reused as it
        // is.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AWSCertificationRequest(
          id,
          name,
          date,
          email,
          instagram);
    }
    
    @Override
     public BuildStep name(String name) {
        this.name = name;
        return this;
    }
    
    @Override
     public BuildStep date(Temporal.Date date) {
        this.date = date;
        return this;
    }
    
    @Override
     public BuildStep email(String email) {
        this.email = email;
        return this;
    }
    
    @Override
     public BuildStep instagram(String instagram) {
        this.instagram = instagram;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
  }
  

  // This is a non-static inner class, so each instance keeps a reference to the record it was
  // copied from. Its overrides only narrow the return type so that chains stay typed as
  // CopyOfBuilder; id() is not overridden, so it returns a plain BuildStep.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String name, Temporal.Date date, String email, String instagram) {
      super(id, name, date, email, instagram);
      
    }
    
     @Override
     public CopyOfBuilder name(String name) {
       return (CopyOfBuilder) super.name(name);
     }
    
     @Override
     public CopyOfBuilder date(Temporal.Date date) {
       return (CopyOfBuilder) super.date(date);
     }
    
     @Override
     public CopyOfBuilder email(String email) {
       return (CopyOfBuilder) super.email(email);
     }
    
     @Override
     public CopyOfBuilder instagram(String instagram) {
       return (CopyOfBuilder) super.instagram(instagram);
     }
  }
  
}
