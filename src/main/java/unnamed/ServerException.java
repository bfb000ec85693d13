/*
 * ApiRequestException subtype that adds nothing and has only the default constructor.
 */
package unnamed;

public class ServerException extends ApiRequestException {

}
