/*
 * Callback pair: onSuccess receives a DataResponse, onError a message string.
 */
package config;

import com.brivatec.gremorelib.fk.bean.DataResponse;

public
interface ResponseCallback
{
	void
	onSuccess(final DataResponse dataResponse);

	void
	onError(final String msg);
}
