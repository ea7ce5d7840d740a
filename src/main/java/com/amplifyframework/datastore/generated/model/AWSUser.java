/*
 * Holds one immutable user record for Amplify DataStore, with all four operations open to PUBLIC
 * access. The record has a required email plus optional dates, counters, course and certificate
 * progress, a BelongsTo link to AWSUserBasics and a HasMany list of AWSUserInfo. The private
 * constructor is reached only through builder(), justId() or copyOfBuilder(). builder() returns
 * EmailStep, so a non-null email must be supplied before any other setter or build(), and build()
 * fills in a random UUID when no id was set. copyOfBuilder() seeds a CopyOfBuilder with every
 * current value, for making a changed copy with the same id. equals, hashCode and toString read
 * the same fifteen getters and leave out AllUserInfos.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import androidx.core.util.ObjectsCompat;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.BelongsTo;
import com.amplifyframework.core.model.annotations.HasMany;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * This is an auto generated class representing the AWSUser type in your schema.
 */
@ModelConfig(pluralName = "AWSUsers", authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class AWSUser implements Model {
  // Each QueryField pairs the model name with a schema field name for DataStore query predicates.
  public static final QueryField ID = field("AWSUser", "id");
  public static final QueryField EMAIL = field("AWSUser", "email");
  public static final QueryField ACCOUNT_CREATED = field("AWSUser", "accountCreated");
  public static final QueryField AGE_AT_ACCOUNT_CREATION = field("AWSUser", "ageAtAccountCreation");
  public static final QueryField BIRTHDAY = field("AWSUser", "birthday");
  public static final QueryField WAS_PREVIOUS_USER = field("AWSUser", "wasPreviousUser");
  public static final QueryField COUNTRY = field("AWSUser", "country");
  // The schema and field spelling is lifetimeXP, while the getter and the builder setter are
  // spelled lifetimeXp; renaming one side does not rename the other.
  public static final QueryField LIFETIME_XP = field("AWSUser", "lifetimeXP");
  public static final QueryField NUMBER_OF_CORKS = field("AWSUser", "numberOfCorks");
  public static final QueryField CURRENT_COURSE_ID = field("AWSUser", "currentCourseId");
  public static final QueryField UNIT_BOOKMARK = field("AWSUser", "unitBookmark");
  public static final QueryField FINISHED_COURSE_IDS = field("AWSUser", "finishedCourseIds");
  public static final QueryField CURRENT_CERT_ID = field("AWSUser", "currentCertId");
  public static final QueryField FINISHED_CERT_IDS = field("AWSUser", "finishedCertIds");
  // Unlike the other constants, this one names the key field aWSUserBasicUserInfoId, which is the
  // BelongsTo targetName below, rather than the Java field BasicUserInfo.
  public static final QueryField BASIC_USER_INFO = field("AWSUser", "aWSUserBasicUserInfoId");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  // Apart from id, email is the only required field, and the builder enforces it with
  // Objects.requireNonNull.
  private final @ModelField(targetType="String", isRequired = true) String email;
  private final @ModelField(targetType="AWSDate") Temporal.Date accountCreated;
  // Boxed Integer and Boolean types let unset values stay null instead of becoming 0 or false.
  private final @ModelField(targetType="Int") Integer ageAtAccountCreation;
  private final @ModelField(targetType="AWSDate") Temporal.Date birthday;
  private final @ModelField(targetType="Boolean") Boolean wasPreviousUser;
  private final @ModelField(targetType="String") String country;
  private final @ModelField(targetType="Int") Integer lifetimeXP;
  private final @ModelField(targetType="Int") Integer numberOfCorks;
  private final @ModelField(targetType="String") String currentCourseId;
  private final @ModelField(targetType="Int") Integer unitBookmark;
  // Lists are stored by reference exactly as passed, with no copy made in this class, so later
  // changes to the caller's list show through the getter and alter the results of equals and
  // hashCode.
  private final @ModelField(targetType="String") List<String> finishedCourseIds;
  private final @ModelField(targetType="String") String currentCertId;
  private final @ModelField(targetType="String") List<String> finishedCertIds;
  // Holds the whole linked AWSUserBasics object, while the schema keeps its key under the
  // targetName aWSUserBasicUserInfoId.
  private final @ModelField(targetType="AWSUserBasics") @BelongsTo(targetName = "aWSUserBasicUserInfoId", type = AWSUserBasics.class) AWSUserBasics BasicUserInfo;
  // This field is final with a null initializer and appears in no constructor, builder, equals,
  // hashCode or toString, so nothing in this class gives it another value. associatedWith names
  // the awsuserID field on AWSUserInfo that points back to this user.
  private final @ModelField(targetType="AWSUserInfo") @HasMany(associatedWith = "awsuserID", type = AWSUserInfo.class) List<AWSUserInfo> AllUserInfos = null;
  public String getId() {
      return id;
  }
  
  public String getEmail() {
      return email;
  }
  
  public Temporal.Date getAccountCreated() {
      return accountCreated;
  }
  
  public Integer getAgeAtAccountCreation() {
      return ageAtAccountCreation;
  }
  
  public Temporal.Date getBirthday() {
      return birthday;
  }
  
  public Boolean getWasPreviousUser() {
      return wasPreviousUser;
  }
  
  public String getCountry() {
      return country;
  }
  
  public Integer getLifetimeXp() {
      return lifetimeXP;
  }
  
  public Integer getNumberOfCorks() {
      return numberOfCorks;
  }
  
  public String getCurrentCourseId() {
      return currentCourseId;
  }
  
  public Integer getUnitBookmark() {
      return unitBookmark;
  }
  
  public List<String> getFinishedCourseIds() {
      return finishedCourseIds;
  }
  
  public String getCurrentCertId() {
      return currentCertId;
  }
  
  public List<String> getFinishedCertIds() {
      return finishedCertIds;
  }
  
  public AWSUserBasics getBasicUserInfo() {
      return BasicUserInfo;
  }
  
  // Returns the null initializer for every instance built through this class.
  public List<AWSUserInfo> getAllUserInfos() {
      return AllUserInfos;
  }
  
  private AWSUser(String id, String email, Temporal.Date accountCreated, Integer ageAtAccountCreation, Temporal.Date birthday, Boolean wasPreviousUser, String country, Integer lifetimeXP, Integer numberOfCorks, String currentCourseId, Integer unitBookmark, List<String> finishedCourseIds, String currentCertId, List<String> finishedCertIds, AWSUserBasics BasicUserInfo) {
    this.id = id;
    this.email = email;
    this.accountCreated = accountCreated;
    this.ageAtAccountCreation = ageAtAccountCreation;
    this.birthday = birthday;
    this.wasPreviousUser = wasPreviousUser;
    this.country = country;
    this.lifetimeXP = lifetimeXP;
    this.numberOfCorks = numberOfCorks;
    this.currentCourseId = currentCourseId;
    this.unitBookmark = unitBookmark;
    this.finishedCourseIds = finishedCourseIds;
    this.currentCertId = currentCertId;
    this.finishedCertIds = finishedCertIds;
    this.BasicUserInfo = BasicUserInfo;
  }
  
  @Override
   public boolean equals(Object obj) {
      // A record always equals itself, and null or a different runtime class is unequal before any
      // field is read.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AWSUser awsUser = (AWSUser) obj;
      // Compares fifteen fields with null-safe ObjectsCompat.equals and skips AllUserInfos.
      // BasicUserInfo is compared through AWSUserBasics.equals, so the result also depends on that
      // class.
      return ObjectsCompat.equals(getId(), awsUser.getId()) &&
              ObjectsCompat.equals(getEmail(), awsUser.getEmail()) &&
              ObjectsCompat.equals(getAccountCreated(), awsUser.getAccountCreated()) &&
              ObjectsCompat.equals(getAgeAtAccountCreation(), awsUser.getAgeAtAccountCreation()) &&
              ObjectsCompat.equals(getBirthday(), awsUser.getBirthday()) &&
              ObjectsCompat.equals(getWasPreviousUser(), awsUser.getWasPreviousUser()) &&
              ObjectsCompat.equals(getCountry(), awsUser.getCountry()) &&
              ObjectsCompat.equals(getLifetimeXp(), awsUser.getLifetimeXp()) &&
              ObjectsCompat.equals(getNumberOfCorks(), awsUser.getNumberOfCorks()) &&
              ObjectsCompat.equals(getCurrentCourseId(), awsUser.getCurrentCourseId()) &&
              ObjectsCompat.equals(getUnitBookmark(), awsUser.getUnitBookmark()) &&
              ObjectsCompat.equals(getFinishedCourseIds(), awsUser.getFinishedCourseIds()) &&
              ObjectsCompat.equals(getCurrentCertId(), awsUser.getCurrentCertId()) &&
              ObjectsCompat.equals(getFinishedCertIds(), awsUser.getFinishedCertIds()) &&
              ObjectsCompat.equals(getBasicUserInfo(), awsUser.getBasicUserInfo());
      }
  }
  
  @Override
   public int hashCode() {
    // Builds one string from the fifteen values and hashes it, with nulls appended as the text
    // null, and lists and the linked AWSUserBasics contributing their toString output. The
    // boundaries between values are lost, so id "u1" with email "x" produces the same text as id
    // "u" with email "1x".
    return new StringBuilder()
      .append(getId())
      .append(getEmail())
      .append(getAccountCreated())
      .append(getAgeAtAccountCreation())
      .append(getBirthday())
      .append(getWasPreviousUser())
      .append(getCountry())
      .append(getLifetimeXp())
      .append(getNumberOfCorks())
      .append(getCurrentCourseId())
      .append(getUnitBookmark())
      .append(getFinishedCourseIds())
      .append(getCurrentCertId())
      .append(getFinishedCertIds())
      .append(getBasicUserInfo())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // Lists print through their own toString and the linked record through AWSUserBasics.toString,
    // while AllUserInfos is not printed at all.
    return new StringBuilder()
      .append("AWSUser {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("email=" + String.valueOf(getEmail()) + ", ")
      .append("accountCreated=" + String.valueOf(getAccountCreated()) + ", ")
      .append("ageAtAccountCreation=" + String.valueOf(getAgeAtAccountCreation()) + ", ")
      .append("birthday=" + String.valueOf(getBirthday()) + ", ")
      .append("wasPreviousUser=" + String.valueOf(getWasPreviousUser()) + ", ")
      .append("country=" + String.valueOf(getCountry()) + ", ")
      .append("lifetimeXP=" + String.valueOf(getLifetimeXp()) + ", ")
      .append("numberOfCorks=" + String.valueOf(getNumberOfCorks()) + ", ")
      .append("currentCourseId=" + String.valueOf(getCurrentCourseId()) + ", ")
      .append("unitBookmark=" + String.valueOf(getUnitBookmark()) + ", ")
      .append("finishedCourseIds=" + String.valueOf(getFinishedCourseIds()) + ", ")
      .append("currentCertId=" + String.valueOf(getCurrentCertId()) + ", ")
      .append("finishedCertIds=" + String.valueOf(getFinishedCertIds()) + ", ")
      .append("BasicUserInfo=" + String.valueOf(getBasicUserInfo()))
      .append("}")
      .toString();
  }
  
  // Typed as EmailStep, so the only call available is email(), which returns BuildStep; this makes
  // the required email the first step of the chain at compile time.
  public static EmailStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static AWSUser justId(String id) {
    // All fourteen non-id values are null, the required email included, so the result only
    // references a user by id. Calling copyOfBuilder() on it throws NullPointerException because
    // CopyOfBuilder checks the email.
    return new AWSUser(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }
  
  // Passes the current values into a CopyOfBuilder, including the same list and AWSUserBasics
  // references. The original stays unchanged because build() creates a new AWSUser.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      email,
      accountCreated,
      ageAtAccountCreation,
      birthday,
      wasPreviousUser,
      country,
      lifetimeXP,
      numberOfCorks,
      currentCourseId,
      unitBookmark,
      finishedCourseIds,
      currentCertId,
      finishedCertIds,
      BasicUserInfo);
  }
  // This first builder stage exposes only email(), so a chain started from builder() cannot reach
  // build() without it.
  public interface EmailStep {
    BuildStep email(String email);
  }
  

  public interface BuildStep {
    AWSUser build();
    BuildStep id(String id);
    BuildStep accountCreated(Temporal.Date accountCreated);
    BuildStep ageAtAccountCreation(Integer ageAtAccountCreation);
    BuildStep birthday(Temporal.Date birthday);
    BuildStep wasPreviousUser(Boolean wasPreviousUser);
    BuildStep country(String country);
    BuildStep lifetimeXp(Integer lifetimeXp);
    BuildStep numberOfCorks(Integer numberOfCorks);
    BuildStep currentCourseId(String currentCourseId);
    BuildStep unitBookmark(Integer unitBookmark);
    BuildStep finishedCourseIds(List<String> finishedCourseIds);
    BuildStep currentCertId(String currentCertId);
    BuildStep finishedCertIds(List<String> finishedCertIds);
    BuildStep basicUserInfo(AWSUserBasics basicUserInfo);
  }
  

  // One object implements both stages, and email() returns this typed as BuildStep, so the order
  // of calls is enforced only by the declared return types.
  public static class Builder implements EmailStep, BuildStep {
    private String id;
    private String email;
    private Temporal.Date accountCreated;
    private Integer ageAtAccountCreation;
    private Temporal.Date birthday;
    private Boolean wasPreviousUser;
    private String country;
    private Integer lifetimeXP;
    private Integer numberOfCorks;
    private String currentCourseId;
    private Integer unitBookmark;
    private List<String> finishedCourseIds;
    private String currentCertId;
    private List<String> finishedCertIds;
    private AWSUserBasics BasicUserInfo;
    public Builder() {
      
    }
    
    /**
     * Used by CopyOfBuilder to preload every field; this constructor performs no null check of its
     * own.
     */
    private Builder(String id, String email, Temporal.Date accountCreated, Integer ageAtAccountCreation, Temporal.Date birthday, Boolean wasPreviousUser, String country, Integer lifetimeXP, Integer numberOfCorks, String currentCourseId, Integer unitBookmark, List<String> finishedCourseIds, String currentCertId, List<String> finishedCertIds, AWSUserBasics BasicUserInfo) {
      this.id = id;
      this.email = email;
      this.accountCreated = accountCreated;
      this.ageAtAccountCreation = ageAtAccountCreation;
      this.birthday = birthday;
      this.wasPreviousUser = wasPreviousUser;
      this.country = country;
      this.lifetimeXP = lifetimeXP;
      this.numberOfCorks = numberOfCorks;
      this.currentCourseId = currentCourseId;
      this.unitBookmark = unitBookmark;
      this.finishedCourseIds = finishedCourseIds;
      this.currentCertId = currentCertId;
      this.finishedCertIds = finishedCertIds;
      this.BasicUserInfo = BasicUserInfo;
    }
    
    @Override
     public AWSUser build() {
        // A null id becomes a fresh random UUID string on each call, so repeated build() calls on
        // one Builder without an id give records with different ids, while a set id is kept as it
        // is.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AWSUser(
          id,
          email,
          accountCreated,
          ageAtAccountCreation,
          birthday,
          wasPreviousUser,
          country,
          lifetimeXP,
          numberOfCorks,
          currentCourseId,
          unitBookmark,
          finishedCourseIds,
          currentCertId,
          finishedCertIds,
          BasicUserInfo);
    }
    
    @Override
     public BuildStep email(String email) {
        // Throws NullPointerException for a null email, the field the schema marks as required;
        // the check runs before the assignment, so the earlier value stays in place when it
        // throws.
        Objects.requireNonNull(email);
        this.email = email;
        return this;
    }
    
    @Override
     public BuildStep accountCreated(Temporal.Date accountCreated) {
        this.accountCreated = accountCreated;
        return this;
    }
    
    @Override
     public BuildStep ageAtAccountCreation(Integer ageAtAccountCreation) {
        this.ageAtAccountCreation = ageAtAccountCreation;
        return this;
    }
    
    @Override
     public BuildStep birthday(Temporal.Date birthday) {
        this.birthday = birthday;
        return this;
    }
    
    @Override
     public BuildStep wasPreviousUser(Boolean wasPreviousUser) {
        this.wasPreviousUser = wasPreviousUser;
        return this;
    }
    
    @Override
     public BuildStep country(String country) {
        this.country = country;
        return this;
    }
    
    @Override
     public BuildStep lifetimeXp(Integer lifetimeXp) {
        // The parameter spelled lifetimeXp is stored into the field spelled lifetimeXP.
        this.lifetimeXP = lifetimeXp;
        return this;
    }
    
    @Override
     public BuildStep numberOfCorks(Integer numberOfCorks) {
        this.numberOfCorks = numberOfCorks;
        return this;
    }
    
    @Override
     public BuildStep currentCourseId(String currentCourseId) {
        this.currentCourseId = currentCourseId;
        return this;
    }
    
    @Override
     public BuildStep unitBookmark(Integer unitBookmark) {
        this.unitBookmark = unitBookmark;
        return this;
    }
    
    @Override
     public BuildStep finishedCourseIds(List<String> finishedCourseIds) {
        this.finishedCourseIds = finishedCourseIds;
        return this;
    }
    
    @Override
     public BuildStep currentCertId(String currentCertId) {
        this.currentCertId = currentCertId;
        return this;
    }
    
    @Override
     public BuildStep finishedCertIds(List<String> finishedCertIds) {
        this.finishedCertIds = finishedCertIds;
        return this;
    }
    
    @Override
     public BuildStep basicUserInfo(AWSUserBasics basicUserInfo) {
        // The lowercase parameter basicUserInfo is stored into the field BasicUserInfo, and
        // passing null clears the link.
        this.BasicUserInfo = basicUserInfo;
        return this;
    }
    
    /**
     * Setting null here brings back the random-UUID default in build().
     */
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
  }
  

  // This is a non-static inner class, so each instance keeps a reference to the AWSUser it copied.
  // Its overrides only narrow return types to CopyOfBuilder so chains keep that type, except id(),
  // which is not overridden and returns BuildStep.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String email, Temporal.Date accountCreated, Integer ageAtAccountCreation, Temporal.Date birthday, Boolean wasPreviousUser, String country, Integer lifetimeXP, Integer numberOfCorks, String currentCourseId, Integer unitBookmark, List<String> finishedCourseIds, String currentCertId, List<String> finishedCertIds, AWSUserBasics BasicUserInfo) {
      super(id, email, accountCreated, ageAtAccountCreation, birthday, wasPreviousUser, country, lifetimeXP, numberOfCorks, currentCourseId, unitBookmark, finishedCourseIds, currentCertId, finishedCertIds, BasicUserInfo);
      // Runs after super() has copied the values, so a source user with a null email, such as one
      // from justId(), makes copyOfBuilder() throw NullPointerException here.
      Objects.requireNonNull(email);
    }
    
     @Override
     public CopyOfBuilder email(String email) {
       // Still passes through Builder.email, so a null argument throws here as well.
       return (CopyOfBuilder) super.email(email);
     }
    
     @Override
     public CopyOfBuilder accountCreated(Temporal.Date accountCreated) {
       return (CopyOfBuilder) super.accountCreated(accountCreated);
     }
    
     @Override
     public CopyOfBuilder ageAtAccountCreation(Integer ageAtAccountCreation) {
       return (CopyOfBuilder) super.ageAtAccountCreation(ageAtAccountCreation);
     }
    
     @Override
     public CopyOfBuilder birthday(Temporal.Date birthday) {
       return (CopyOfBuilder) super.birthday(birthday);
     }
    
     @Override
     public CopyOfBuilder wasPreviousUser(Boolean wasPreviousUser) {
       return (CopyOfBuilder) super.wasPreviousUser(wasPreviousUser);
     }
    
     @Override
     public CopyOfBuilder country(String country) {
       return (CopyOfBuilder) super.country(country);
     }
    
     @Override
     public CopyOfBuilder lifetimeXp(Integer lifetimeXp) {
       return (CopyOfBuilder) super.lifetimeXp(lifetimeXp);
     }
    
     @Override
     public CopyOfBuilder numberOfCorks(Integer numberOfCorks) {
       return (CopyOfBuilder) super.numberOfCorks(numberOfCorks);
     }
    
     @Override
     public CopyOfBuilder currentCourseId(String currentCourseId) {
       return (CopyOfBuilder) super.currentCourseId(currentCourseId);
     }
    
     @Override
     public CopyOfBuilder unitBookmark(Integer unitBookmark) {
       return (CopyOfBuilder) super.unitBookmark(unitBookmark);
     }
    
     @Override
     public CopyOfBuilder finishedCourseIds(List<String> finishedCourseIds) {
       return (CopyOfBuilder) super.finishedCourseIds(finishedCourseIds);
     }
    
     @Override
     public CopyOfBuilder currentCertId(String currentCertId) {
       return (CopyOfBuilder) super.currentCertId(currentCertId);
     }
    
     @Override
     public CopyOfBuilder finishedCertIds(List<String> finishedCertIds) {
       return (CopyOfBuilder) super.finishedCertIds(finishedCertIds);
     }
    
     @Override
     public CopyOfBuilder basicUserInfo(AWSUserBasics basicUserInfo) {
       return (CopyOfBuilder) super.basicUserInfo(basicUserInfo);
     }
  }
  
}
