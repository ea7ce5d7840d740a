/*
 * JUnit tests that pass hand-built HTTP responses to the Cognito identity and user pool
 * deserializers and compare the results with models built in code. Helpers turn a body string, a
 * status and headers into an HttpResponse and run a deserializer without a coroutine scope;
 * failure() runs it at status 400 and returns the ServiceException it throws. The success tests
 * check that every JSON member reaches the model, including timestamps with fractions and enum
 * values, and that a missing body gives an empty model. The error tests check typed exceptions,
 * the fallback to the generic exception, and the message and error code kept in the error
 * metadata.
 */
package aws.sdk.kotlin.services

import aws.sdk.kotlin.services.cognitoidentity.model.*
import aws.sdk.kotlin.services.cognitoidentity.transform.*
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminEnableUserResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminForgetDeviceResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminGetDeviceResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminGetUserResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminInitiateAuthResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminLinkProviderForUserResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminListDevicesResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AliasExistsException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AttributeType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AuthenticationResultType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ChallengeNameType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeliveryMediumType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeviceType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.InvalidUserPoolConfigurationException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.MfaMethodNotFoundException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.MfaOptionType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.NewDeviceMetadataType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.PasswordResetRequiredException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserNotConfirmedException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserNotFoundException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserStatusType
import aws.sdk.kotlin.services.cognitoidentityprovider.transform.AdminEnableUserOperationDeserializer
import aws.sdk.kotlin.services.cognitoidentityprovider.transform.AdminForgetDeviceOperationDeserializer
import aws.sdk.kotlin.services.cognitoidentityprovider.transform.AdminGetDeviceOperationDeserializer
import aws.sdk.kotlin.services.cognitoidentityprovider.transform.AdminGetUserOperationDeserializer
import aws.sdk.kotlin.services.cognitoidentityprovider.transform.AdminInitiateAuthOperationDeserializer
import aws.sdk.kotlin.services.cognitoidentityprovider.transform.AdminLinkProviderForUserOperationDeserializer
import aws.sdk.kotlin.services.cognitoidentityprovider.transform.AdminListDevicesOperationDeserializer
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The deserializers are constructed directly and every response is built in memory, so no network
 * is involved.
 */
class CognitoDeserializersTest {

    /**
     * A null body becomes HttpBody.Empty rather than an empty byte array, which is the case
     * noBodyGivesAnEmptyModel relies on; any other body is sent as UTF-8 bytes.
     */
    private fun response(body: String?, status: Int = 200, vararg headers: Pair<String, String>) = HttpResponse(
        HttpStatusCode.fromValue(status),
        Headers { headers.forEach { (name, value) -> append(name, value) } },
        body?.let { ByteArrayContent(it.encodeToByteArray()) } ?: HttpBody.Empty,
    )

    /**
     * Creates a fresh ExecutionContext for each call and blocks on the suspending deserialize. For
     * exception deserializers the result is the exception object itself, which is returned, not
     * thrown.
     */
    private fun <T> HttpDeserialize<T>.read(body: String?, status: Int = 200, vararg headers: Pair<String, String>): T =
        runBlocking { deserialize(ExecutionContext(), response(body, status, *headers)) }

    /**
     * Any exception that is not a ServiceException escapes this helper and fails the calling test.
     */
    private fun HttpDeserialize<*>.failure(body: String?, vararg headers: Pair<String, String>): ServiceException {
        try {
            // Every failure case is sent with status 400, and the headers are passed through so
            // the X-Amzn-ErrorType source can be tested.
            read(body, 400, *headers)
        } catch (ex: ServiceException) {
            return ex
        }
        // Reached only when read returned normally, which turns a missing error into a test
        // failure.
        throw AssertionError("no exception thrown")
    }

    private val identity = IdentityDescription {
        identityId = "eu-west-1:id-1"
        logins = listOf("graph.facebook.com", "accounts.google.com")
        // Fractional epoch seconds are split into whole seconds and nanoseconds, so the body's
        // 1690000000.5 must equal 1690000000 s plus 500_000_000 ns.
        creationDate = Instant.fromEpochSeconds(1690000000, 500_000_000)
        lastModifiedDate = Instant.fromEpochSeconds(1690000100)
    }

    @Test
    fun identityBodiesFillEveryMember() {
        // The body adds an unknown "Extra" member holding nested arrays, objects and null, and
        // puts NextToken after Identities; this checks that unknown members are skipped and that
        // member order does not matter.
        assertEquals(
            ListIdentitiesResponse { identityPoolId = "eu-west-1:pool"; nextToken = "n1"; identities = listOf(identity) },
            ListIdentitiesOperationDeserializer().read(
                """{"IdentityPoolId":"eu-west-1:pool","Extra":{"a":[1,{"b":null}]},"Identities":[{"IdentityId":"eu-west-1:id-1",
                "Logins":["graph.facebook.com","accounts.google.com"],"CreationDate":1690000000.5,"LastModifiedDate":1690000100}],"NextToken":"n1"}""",
            ),
        )
        // Two pool entries check that the list keeps its order.
        assertEquals(
            ListIdentityPoolsResponse {
                nextToken = "n2"
                identityPools = listOf(
                    IdentityPoolShortDescription { identityPoolId = "p1"; identityPoolName = "Cellar" },
                    IdentityPoolShortDescription { identityPoolId = "p2"; identityPoolName = "Tasting" },
                )
            },
            ListIdentityPoolsOperationDeserializer().read(
                """{"IdentityPools":[{"IdentityPoolId":"p1","IdentityPoolName":"Cellar"},{"IdentityPoolId":"p2","IdentityPoolName":"Tasting"}],"NextToken":"n2"}""",
            ),
        )
        // JSON objects are read into Kotlin maps, and map equality ignores entry order.
        assertEquals(
            ListTagsForResourceResponse { tags = mapOf("env" to "prod", "team" to "cellar") },
            ListTagsForResourceOperationDeserializer().read("""{"Tags":{"env":"prod","team":"cellar"}}"""),
        )
        assertEquals(
            LookupDeveloperIdentityResponse { identityId = "id-2"; developerUserIdentifierList = listOf("dev-a", "dev-b"); nextToken = "n3" },
            LookupDeveloperIdentityOperationDeserializer().read(
                """{"IdentityId":"id-2","DeveloperUserIdentifierList":["dev-a","dev-b"],"NextToken":"n3"}""",
            ),
        )
        assertEquals(
            MergeDeveloperIdentitiesResponse { identityId = "id-3" },
            MergeDeveloperIdentitiesOperationDeserializer().read("""{"IdentityId":"id-3"}"""),
        )
    }

    @Test
    fun poolSettingBodiesFillEveryMember() {
        // A template with %s for UseDefaults; format("false") and format("true") give two bodies
        // that differ only in that boolean, one for the get operation and one for the set
        // operation.
        val tags = """{"IdentityPoolId":"p1","IdentityProviderName":"cognito-idp","PrincipalTags":{"username":"sub","client":"aud"},"UseDefaults":%s}"""
        assertEquals(
            GetPrincipalTagAttributeMapResponse {
                identityPoolId = "p1"; identityProviderName = "cognito-idp"; useDefaults = false
                principalTags = mapOf("username" to "sub", "client" to "aud")
            },
            GetPrincipalTagAttributeMapOperationDeserializer().read(tags.format("false")),
        )
        assertEquals(
            SetPrincipalTagAttributeMapResponse {
                identityPoolId = "p1"; identityProviderName = "cognito-idp"; useDefaults = true
                principalTags = mapOf("username" to "sub", "client" to "aud")
            },
            SetPrincipalTagAttributeMapOperationDeserializer().read(tags.format("true")),
        )
        assertEquals(
            UpdateIdentityPoolResponse {
                identityPoolId = "p1"; identityPoolName = "Cellar"; allowUnauthenticatedIdentities = true; allowClassicFlow = false
                cognitoIdentityProviders = listOf(
                    CognitoIdentityProvider { providerName = "cognito-idp/eu-west-1_x"; clientId = "c1"; serverSideTokenCheck = true },
                )
                developerProviderName = "login.cellar"
                identityPoolTags = mapOf("k" to "v")
                // JSON keys ending in "ARNs" map to properties spelled "ArNs", as the model names
                // them.
                openIdConnectProviderArNs = listOf("arn:oidc")
                samlProviderArNs = listOf("arn:saml1", "arn:saml2")
                supportedLoginProviders = mapOf("graph.facebook.com" to "123")
            },
            UpdateIdentityPoolOperationDeserializer().read(
                """{"IdentityPoolId":"p1","IdentityPoolName":"Cellar","AllowUnauthenticatedIdentities":true,"AllowClassicFlow":false,
                "CognitoIdentityProviders":[{"ProviderName":"cognito-idp/eu-west-1_x","ClientId":"c1","ServerSideTokenCheck":true}],
                "DeveloperProviderName":"login.cellar","IdentityPoolTags":{"k":"v"},"OpenIdConnectProviderARNs":["arn:oidc"],
                "SamlProviderARNs":["arn:saml1","arn:saml2"],"SupportedLoginProviders":{"graph.facebook.com":"123"}}""",
            ),
        )
    }

    @Test
    fun userPoolBodiesFillEveryMember() {
        // The timestamps here are whole seconds; this body is reused below, so one device is
        // checked on its own and again inside a list.
        val deviceJson = """{"DeviceKey":"dk","DeviceAttributes":[{"Name":"device_name","Value":"Pixel"}],
            "DeviceCreateDate":1690000000,"DeviceLastAuthenticatedDate":1690000200,"DeviceLastModifiedDate":1690000100}"""
        val device = DeviceType {
            deviceKey = "dk"
            deviceAttributes = listOf(AttributeType { name = "device_name"; value = "Pixel" })
            deviceCreateDate = Instant.fromEpochSeconds(1690000000)
            deviceLastAuthenticatedDate = Instant.fromEpochSeconds(1690000200)
            deviceLastModifiedDate = Instant.fromEpochSeconds(1690000100)
        }
        assertEquals(AdminGetDeviceResponse { this.device = device }, AdminGetDeviceOperationDeserializer().read("""{"Device":$deviceJson}"""))
        // The same device appears twice, so duplicates must be kept in the list in order rather
        // than merged.
        assertEquals(
            AdminListDevicesResponse { devices = listOf(device, device); paginationToken = "pt" },
            AdminListDevicesOperationDeserializer().read("""{"Devices":[$deviceJson,$deviceJson],"PaginationToken":"pt"}"""),
        )
        assertEquals(
            AdminGetUserResponse {
                // Enum members are matched from their wire spelling: "CONFIRMED" becomes
                // UserStatusType.Confirmed and, further down, "SMS" becomes
                // DeliveryMediumType.Sms.
                username = "alice"; enabled = true; userStatus = UserStatusType.Confirmed
                // The body's 1690000000.25 gives 250_000_000 ns, which checks a quarter-second
                // fraction as well as the half second above.
                userCreateDate = Instant.fromEpochSeconds(1690000000, 250_000_000)
                userLastModifiedDate = Instant.fromEpochSeconds(1690000300)
                userAttributes = listOf(AttributeType { name = "sub"; value = "s-1" }, AttributeType { name = "email"; value = "a@x.io" })
                mfaOptions = listOf(MfaOptionType { deliveryMedium = DeliveryMediumType.Sms; attributeName = "phone_number" })
                preferredMfaSetting = "SMS_MFA"
                userMfaSettingList = listOf("SMS_MFA", "SOFTWARE_TOKEN_MFA")
            },
            AdminGetUserOperationDeserializer().read(
                """{"Username":"alice","Enabled":true,"UserStatus":"CONFIRMED","UserCreateDate":1690000000.25,"UserLastModifiedDate":1690000300,
                "UserAttributes":[{"Name":"sub","Value":"s-1"},{"Name":"email","Value":"a@x.io"}],
                "MFAOptions":[{"DeliveryMedium":"SMS","AttributeName":"phone_number"}],"PreferredMfaSetting":"SMS_MFA",
                "UserMFASettingList":["SMS_MFA","SOFTWARE_TOKEN_MFA"]}""",
            ),
        )
        assertEquals(
            AdminInitiateAuthResponse {
                authenticationResult = AuthenticationResultType {
                    // ExpiresIn 3600 is a JSON integer; TokenType and the nested NewDeviceMetadata
                    // object are checked in the same result.
                    accessToken = "at"; idToken = "it"; refreshToken = "rt"; expiresIn = 3600; tokenType = "Bearer"
                    newDeviceMetadata = NewDeviceMetadataType { deviceKey = "dk"; deviceGroupKey = "dg" }
                }
                // "NEW_PASSWORD_REQUIRED" in the body becomes
                // ChallengeNameType.NewPasswordRequired.
                challengeName = ChallengeNameType.NewPasswordRequired
                // "requiredAttributes" holds the string "[]", not a JSON array, so the map values
                // stay as raw strings.
                challengeParameters = mapOf("USER_ID_FOR_SRP" to "alice", "requiredAttributes" to "[]")
                session = "sess"
            },
            AdminInitiateAuthOperationDeserializer().read(
                """{"AuthenticationResult":{"AccessToken":"at","IdToken":"it","RefreshToken":"rt","ExpiresIn":3600,"TokenType":"Bearer",
                "NewDeviceMetadata":{"DeviceKey":"dk","DeviceGroupKey":"dg"}},"ChallengeName":"NEW_PASSWORD_REQUIRED",
                "ChallengeParameters":{"USER_ID_FOR_SRP":"alice","requiredAttributes":"[]"},"Session":"sess"}""",
            ),
        )
    }

    // Every operation deserializer with the model it builds from no body.
    private val operations: List<Pair<HttpDeserialize<*>, Any>> = listOf(
        GetPrincipalTagAttributeMapOperationDeserializer() to GetPrincipalTagAttributeMapResponse {},
        ListIdentitiesOperationDeserializer() to ListIdentitiesResponse {},
        ListIdentityPoolsOperationDeserializer() to ListIdentityPoolsResponse {},
        ListTagsForResourceOperationDeserializer() to ListTagsForResourceResponse {},
        LookupDeveloperIdentityOperationDeserializer() to LookupDeveloperIdentityResponse {},
        MergeDeveloperIdentitiesOperationDeserializer() to MergeDeveloperIdentitiesResponse {},
        SetIdentityPoolRolesOperationDeserializer() to SetIdentityPoolRolesResponse {},
        SetPrincipalTagAttributeMapOperationDeserializer() to SetPrincipalTagAttributeMapResponse {},
        TagResourceOperationDeserializer() to TagResourceResponse {},
        UnlinkDeveloperIdentityOperationDeserializer() to UnlinkDeveloperIdentityResponse {},
        UnlinkIdentityOperationDeserializer() to UnlinkIdentityResponse {},
        UntagResourceOperationDeserializer() to UntagResourceResponse {},
        UpdateIdentityPoolOperationDeserializer() to UpdateIdentityPoolResponse {},
        AdminEnableUserOperationDeserializer() to AdminEnableUserResponse {},
        AdminForgetDeviceOperationDeserializer() to AdminForgetDeviceResponse {},
        AdminGetDeviceOperationDeserializer() to AdminGetDeviceResponse {},
        AdminGetUserOperationDeserializer() to AdminGetUserResponse {},
        AdminInitiateAuthOperationDeserializer() to AdminInitiateAuthResponse {},
        AdminLinkProviderForUserOperationDeserializer() to AdminLinkProviderForUserResponse {},
        AdminListDevicesOperationDeserializer() to AdminListDevicesResponse {},
    )

    @Test
    fun noBodyGivesAnEmptyModel() {
        // Relies on each response's equals comparing its members, so a model with no members set
        // matches one built from an empty block.
        operations.forEach { (deserializer, empty) -> assertEquals(empty, deserializer.read(null)) }
    }

    @Test
    fun errorsBecomeTheOperationsTypedExceptions() {
        // Three ways a response can name its error type: a namespaced __type, a plain code field,
        // or the X-Amzn-ErrorType header with a ':' suffix and a body that holds only the message.
        // Each source returns the body and the headers to send.
        val typeSources = listOf<(String) -> Pair<String, Array<Pair<String, String>>>>(
            { type -> """{"__type":"com.amazonaws.cognito#$type","message":"m-$type"}""" to emptyArray() },
            { type -> """{"code":"$type","message":"m-$type"}""" to emptyArray() },
            { type -> """{"message":"m-$type"}""" to arrayOf("X-Amzn-ErrorType" to "$type:http://internal.amazon.com/coral/") },
        )
        // Twenty-one pairs of operation deserializer and expected exception; AdminInitiateAuth
        // appears twice so it is checked with two of its error types.
        val cases = listOf(
            GetPrincipalTagAttributeMapOperationDeserializer() to ResourceNotFoundException::class,
            ListIdentitiesOperationDeserializer() to NotAuthorizedException::class,
            ListIdentityPoolsOperationDeserializer() to InvalidParameterException::class,
            ListTagsForResourceOperationDeserializer() to TooManyRequestsException::class,
            LookupDeveloperIdentityOperationDeserializer() to ResourceConflictException::class,
            MergeDeveloperIdentitiesOperationDeserializer() to InternalErrorException::class,
            SetIdentityPoolRolesOperationDeserializer() to ConcurrentModificationException::class,
            SetPrincipalTagAttributeMapOperationDeserializer() to NotAuthorizedException::class,
            TagResourceOperationDeserializer() to InvalidParameterException::class,
            UnlinkDeveloperIdentityOperationDeserializer() to ResourceConflictException::class,
            UnlinkIdentityOperationDeserializer() to ExternalServiceException::class,
            UntagResourceOperationDeserializer() to ResourceNotFoundException::class,
            UpdateIdentityPoolOperationDeserializer() to LimitExceededException::class,
            AdminEnableUserOperationDeserializer() to UserNotFoundException::class,
            AdminForgetDeviceOperationDeserializer() to InvalidUserPoolConfigurationException::class,
            AdminGetDeviceOperationDeserializer() to InvalidUserPoolConfigurationException::class,
            AdminGetUserOperationDeserializer() to UserNotFoundException::class,
            AdminInitiateAuthOperationDeserializer() to UserNotConfirmedException::class,
            AdminInitiateAuthOperationDeserializer() to PasswordResetRequiredException::class,
            AdminLinkProviderForUserOperationDeserializer() to AliasExistsException::class,
            AdminListDevicesOperationDeserializer() to InvalidUserPoolConfigurationException::class,
        )
        // Destructures each pair and keeps the index, which chooses the type source below.
        cases.forEachIndexed { i, (deserializer, type) ->
            val name = type.simpleName!!
            // The index picks the sources in turn: 0 uses __type, 1 uses code, 2 uses the header,
            // 3 uses __type again, and so on. AdminInitiateAuth, at indexes 17 and 18, is
            // therefore tested once through the header and once through __type.
            val (body, headers) = typeSources[i % typeSources.size](name)
            val ex = deserializer.failure(body, *headers)
            // The class name also serves as the assertion message, so a failure names the expected
            // exception.
            assertSame(name, type.java, ex.javaClass)
            // The message in the body must reach the exception unchanged, including the case where
            // the type came from the header.
            assertEquals("m-$name", ex.message)
            // The recorded error code is the bare class name whichever source was used, so both
            // the namespace before '#' and the header text from ':' onward are removed.
            assertEquals(name, ex.sdkErrorMetadata.errorCode)
        }
        // The wire name of this one differs from its class.
        val mfa = AdminInitiateAuthOperationDeserializer().failure("""{"__type":"MFAMethodNotFoundException","message":"no mfa"}""")
        // The __type here has no namespace; the class and the message are compared as one pair in
        // a single assertion.
        assertEquals(MfaMethodNotFoundException::class.java to "no mfa", mfa.javaClass to mfa.message)
    }

    @Test
    fun otherErrorsBecomeTheServiceException() {
        // Runs over all twenty operations, thirteen from cognitoidentity and seven from
        // cognitoidentityprovider. The test expects none of them to map UsernameExistsException,
        // so each falls back to its service's generic exception and keeps the message and the code
        // without its "aws#" prefix.
        operations.forEach { (deserializer, _) ->
            val ex = deserializer.failure("""{"__type":"aws#UsernameExistsException","message":"taken"}""")
            // Class.getName includes the package, and of the two packages used here only
            // cognitoidentityprovider contains "provider".
            val generic = if (deserializer.javaClass.name.contains("provider")) {
                CognitoIdentityProviderException::class.java
            } else {
                CognitoIdentityException::class.java
            }
            assertSame(generic, ex.javaClass)
            // The message and the error code are compared as a pair, so one assertion reports
            // both.
            assertEquals("taken" to "UsernameExistsException", ex.message to ex.sdkErrorMetadata.errorCode)
        }
        // A body that is not JSON cannot give an error type. The expected class matches
        // throwServiceError, which wraps a parse failure in the generic service exception.
        val unreadable = ListIdentitiesOperationDeserializer().failure("<html>Bad Gateway</html>")
        assertSame(CognitoIdentityException::class.java, unreadable.javaClass)
    }

    @Test
    fun exceptionDeserializersReadTheMessage() {
        // Eight exception deserializers; the one at index 1 is for
        // InvalidIdentityPoolConfigurationException, which is checked by class at the end.
        val deserializers = listOf(
            InternalErrorExceptionDeserializer(), InvalidIdentityPoolConfigurationExceptionDeserializer(),
            InvalidParameterExceptionDeserializer(), LimitExceededExceptionDeserializer(), NotAuthorizedExceptionDeserializer(),
            ResourceConflictExceptionDeserializer(), ResourceNotFoundExceptionDeserializer(), TooManyRequestsExceptionDeserializer(),
        )
        deserializers.forEach {
            // An unknown member placed before "message" is skipped, as the loop in
            // deserializeErrorMessage does for every field it does not know.
            assertEquals("bad pool", it.read("""{"Other":[1],"message":"bad pool"}""", 400).message)
            // With no body the message stays null, and deserializing does not fail.
            assertNull(it.read(null, 400).message)
        }
        // An empty object still builds an exception of that deserializer's own class.
        assertSame(InvalidIdentityPoolConfigurationException::class.java, deserializers[1].read("{}", 400).javaClass)
    }
}
