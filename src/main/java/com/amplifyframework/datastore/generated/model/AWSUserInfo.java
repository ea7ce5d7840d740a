/*
 * Immutable model that stores a type string and a list of strings against an awsuserID, with the
 * byAWSUser index on that field. builder() returns step interfaces that make callers set
 * awsuserId, then infoType, then info before build() or id() can be reached; an id left unset
 * becomes a random UUID at build time. The QueryField constants name the fields for query
 * predicates, and equals, hashCode and toString all cover the same four fields.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import androidx.core.util.ObjectsCompat;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * This is an auto generated class representing the AWSUserInfo type in your schema.
 */
@ModelConfig(pluralName = "AWSUserInfos", authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
@Index(name = "byAWSUser", fields = {"awsuserID"})
public final class AWSUserInfo implements Model {
  // Each constant pairs the model name with a field name as the schema spells it; awsuserID keeps
  // its capital ID here, while the getter and builder step spell it getAwsuserId and awsuserId.
  public static final QueryField ID = field("AWSUserInfo", "id");
  public static final QueryField AWSUSER_ID = field("AWSUserInfo", "awsuserID");
  public static final QueryField INFO_TYPE = field("AWSUserInfo", "infoType");
  public static final QueryField INFO = field("AWSUserInfo", "info");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="ID", isRequired = true) String awsuserID;
  private final @ModelField(targetType="String", isRequired = true) String infoType;
  private final @ModelField(targetType="String", isRequired = true) List<String> info;
  public String getId() {
      return id;
  }
  
  public String getAwsuserId() {
      return awsuserID;
  }
  
  public String getInfoType() {
      return infoType;
  }
  
  public List<String> getInfo() {
      return info;
  }
  
  private AWSUserInfo(String id, String awsuserID, String infoType, List<String> info) {
    this.id = id;
    this.awsuserID = awsuserID;
    this.infoType = infoType;
    this.info = info;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AWSUserInfo awsUserInfo = (AWSUserInfo) obj;
      return ObjectsCompat.equals(getId(), awsUserInfo.getId()) &&
              ObjectsCompat.equals(getAwsuserId(), awsUserInfo.getAwsuserId()) &&
              ObjectsCompat.equals(getInfoType(), awsUserInfo.getInfoType()) &&
              ObjectsCompat.equals(getInfo(), awsUserInfo.getInfo());
      }
  }
  
  @Override
   public int hashCode() {
    // Joins the string forms of the four fields and hashes the result, so objects that are equal
    // under equals also get equal hashes. For id "u1", awsuserID "a", infoType "t" and info ["x"],
    // the hashed text is "u1at[x]".
    return new StringBuilder()
      .append(getId())
      .append(getAwsuserId())
      .append(getInfoType())
      .append(getInfo())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    return new StringBuilder()
      .append("AWSUserInfo {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("awsuserID=" + String.valueOf(getAwsuserId()) + ", ")
      .append("infoType=" + String.valueOf(getInfoType()) + ", ")
      .append("info=" + String.valueOf(getInfo()))
      .append("}")
      .toString();
  }
  
  // The builder is typed as its first step, so awsuserId(...) is the only call available; each
  // later step returns the next interface in turn.
  public static AwsuserIdStep builder() {
      return new Builder();
  }
  
  public interface AwsuserIdStep {
    InfoTypeStep awsuserId(String awsuserId);
  }
  

  public interface InfoTypeStep {
    InfoStep infoType(String infoType);
  }
  

  public interface InfoStep {
    BuildStep info(List<String> info);
  }
  

  public interface BuildStep {
    AWSUserInfo build();
    BuildStep id(String id);
  }
  

  public static class Builder implements AwsuserIdStep, InfoTypeStep, InfoStep, BuildStep {
    private String id;
    private String awsuserID;
    private String infoType;
    /**
     * The builder keeps the list reference it is given, and the model stores that same reference,
     * so later changes to the list show through getInfo().
     */
    private List<String> info;
    @Override
     public AWSUserInfo build() {
        // The id is optional and may be set at the last step; if it is left null, each build()
        // generates a new UUID.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AWSUserInfo(
          id,
          awsuserID,
          infoType,
          info);
    }
    
    @Override
     public InfoTypeStep awsuserId(String awsuserId) {
        // A null required field is rejected with a NullPointerException at the step that sets it,
        // so a chain that follows the step interfaces cannot reach build() with that field null.
        Objects.requireNonNull(awsuserId);
        this.awsuserID = awsuserId;
        return this;
    }
    
    @Override
     public InfoStep infoType(String infoType) {
        Objects.requireNonNull(infoType);
        this.infoType = infoType;
        return this;
    }
    
    @Override
     public BuildStep info(List<String> info) {
        Objects.requireNonNull(info);
        this.info = info;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
  }
  
}
